@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier as realInvalidApplier
import androidx.compose.runtime.updateChangedFlags as realUpdateChangedFlags

// Renamed compose-runtime names that the compiled UI files use, joined to the real API
// (androidx.compose.runtime 1.7.6).

typealias UiComposer = Composer
typealias NodeComposer = Composer
typealias ComposerState = Composer
typealias ComposerHandle = Composer
typealias ComposeContext = Composer

/** Runs a real composable in [this] composer: the form the compiled callers reach it by. */
fun <T> Composer.call(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)

// The empty slot marker (Composer.Empty) under its renamed holders.
/** The compiled form reads the marker as Composer.a.a: the companion, then its Empty getter. */
object ComposerCompanionSlots { val a: Any get() = Composer.Empty }
val Composer.Companion.a: ComposerCompanionSlots get() = ComposerCompanionSlots
val Composer.Companion.Defaults: Composer.Companion get() = this
val Composer.Companion.Slots: Composer.Companion get() = this
val Composer.Companion.EMPTY: Any get() = Empty
val Composer.Companion.empty: Any get() = Empty

// Composer members under the names the compiled files call them by.
/** Whether a restartable body runs (later runtimes' Composer.shouldExecute): when a parameter
 *  changed or the composer is not skipping. [flags] bit 0 marks a restart and is not needed here. */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping
fun Composer.p(flags: Int, parametersChanged: Boolean) = shouldExecute(flags, parametersChanged)
fun Composer.shouldRun(flags: Int, parametersChanged: Boolean) = shouldExecute(flags, parametersChanged)
fun Composer.shouldCompose(flags: Int, parametersChanged: Boolean) = shouldExecute(flags, parametersChanged)
fun Composer.skipping(flags: Int, parametersChanged: Boolean) = shouldExecute(flags, parametersChanged)
fun Composer.inserting() = inserting
fun Composer.isInserting() = inserting
fun Composer.f() = inserting
val Composer.S get() = inserting
fun Composer.applier(): Applier<*>? = applier
fun Composer.currentApplier(): Applier<*>? = applier
fun Composer.j(): Applier<*>? = applier
val Composer.a_4: Applier<*>? get() = applier

/** The compound key hash as the unsigned 64-bit value the compiled callers fold with Long.hashCode. */
fun Composer.currentKeyHash(): Long = compoundKeyHash.toLong() and 0xFFFFFFFFL
fun Composer.keyHashLong() = currentKeyHash()
fun Composer.compositeKeyHash() = currentKeyHash()
fun Composer.l() = currentKeyHash()
val Composer.T get() = currentKeyHash()
val Composer.compositeKeyHashCode get() = compoundKeyHash
val Composer.compositeKeyHash get() = compoundKeyHash
fun Composer.currentCompositeKeyHash() = compoundKeyHash
fun Composer.compoundKey() = compoundKeyHash
fun Composer.keyHash() = compoundKeyHash

fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocalsMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.localMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.P(): CompositionLocalMap = currentCompositionLocalMap

fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun <T> Composer.readLocal(local: CompositionLocal<T>): T = consume(local)
fun <T> Composer.currentValue(local: CompositionLocal<T>): T = consume(local)

fun Composer.A() = startReusableNode()
fun Composer.reuseNode() = useNode()
fun <T> Composer.x(factory: () -> T) = createNode(factory)
fun <T> Composer.initNode(factory: () -> T) = createNode(factory)
fun Composer.o() = useNode()
fun Composer.r() = endNode()
fun Composer.K(key: Int) = startReplaceGroup(key)
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.beginGroup(key: Int) = startReplaceGroup(key)
fun Composer.E() = endReplaceGroup()
fun Composer.endGroup() = endReplaceGroup()
fun Composer.finishGroup() = endReplaceGroup()
fun Composer.C() = skipToGroupEnd()
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.skipRest() = skipToGroupEnd()
fun Composer.h(key: Int): Composer = startRestartGroup(key)
fun Composer.W(): ScopeUpdateScope? = endRestartGroup()
fun Composer.v(): Any? = rememberedValue()
fun Composer.remembered(): Any? = rememberedValue()
fun Composer.q(value: Any?) = updateRememberedValue(value)
fun Composer.remember(value: Any?) = updateRememberedValue(value)
fun Composer.J(value: Any?) = changed(value)
fun Composer.changedFlag(value: Any?) = changed(value)
fun Composer.w(value: Any?) = changedInstance(value)
fun Composer.e(value: Long) = changed(value)
fun Composer.c(value: Float) = changed(value)
fun Composer.d(value: Int) = changed(value)
fun Composer.U(isNode: Boolean) = end(isNode)

/** The restart block of an ended restart group, set as the compiled code assigns it. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = error("write-only")
    set(block) = updateScope(block)
var ScopeUpdateScope.restartBlock: (Composer, Int) -> Unit
    get() = error("write-only")
    set(block) = updateScope(block)

val Composer.keyHash: Long get() = currentKeyHash()
@get:JvmName("isInsertingValue")
val Composer.isInserting: Boolean get() = inserting

// Updater in its compiled forms: set(value) and reconcile(block) on the node being emitted.
object dx5 {
    fun <T, V> b(composer: Composer, block: (T, V) -> Unit, value: V) = Updater<T>(composer).set(value, block)
    fun <T> a(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).reconcile(block)
    fun <T, V> set(composer: Composer, block: (T, V) -> Unit, value: V) = b(composer, block, value)
    fun <T> reconcile(composer: Composer, block: T.() -> Unit) = a(composer, block)
    fun <T> init(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)
    fun <T> update(composer: Composer, block: T.() -> Unit) = a(composer, block)
    fun <T> apply(composer: Composer, block: T.() -> Unit) = a(composer, block)
    fun <T> applyNode(composer: Composer, block: T.() -> Unit) = a(composer, block)
    fun <T> run(composer: Composer, block: T.() -> Unit) = a(composer, block)
    fun <T> runBlock(composer: Composer, block: T.() -> Unit) = a(composer, block)
    fun <T> applyBlock(composer: Composer, block: T.() -> Unit) = a(composer, block)
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        setKeyHash(hash, composer, setter, node, reconcile)
}
typealias NodeUpdater = dx5
typealias ComposeUpdater = dx5
typealias NodeUpdates = dx5

/**
 * The outlined key-hash step of a child node: sets the compound key hash when it changed, then
 * reconciles [reconcile]. [node] is the same composer as [composer].
 */
fun <T> setKeyHash(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) {
    Updater<T>(composer).set(hash, setter)
    Updater<T>(node).reconcile(reconcile)
}

object wn3 {
    fun <T> l(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        setKeyHash(hash, composer, setter, node, reconcile)
}

// Errors the compiled node steps throw.
object bo0 {
    fun a(): Unit = realInvalidApplier()
}

object ComposeErrors {
    fun invalidApplier(): Unit = realInvalidApplier()
    fun missingApplier(): Unit = realInvalidApplier()
}
typealias Appliers = ComposeErrors
typealias ComposerErrors = ComposeErrors
typealias ComposerExceptions = ComposeErrors
typealias ComposeChecks = ComposeErrors
typealias ComposerChecks = ComposeErrors
typealias ApplierErrors = ComposeErrors

/** The group a non-matching when opens and closes before it throws. */
fun noBranchMatched(composer: Composer, key: Int): Throwable {
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}

object ComposerGroups {
    fun noBranchMatched(composer: Composer, key: Int) = unnamed.noBranchMatched(composer, key)
}

// Changed-flag update for a restarted call.
object ChangedFlags {
    fun update(flags: Int) = realUpdateChangedFlags(flags)
}
object ComposeFlags {
    fun updateChangedFlags(flags: Int) = realUpdateChangedFlags(flags)
}
typealias BitMaskUtil = ComposeFlags

// Composable lambdas: im0.b is ComposableLambda's remembered form.
typealias CachedComposableLambda = ComposableLambda
typealias ComposableContentLambda = ComposableLambda

fun ComposableLambda(tracked: Boolean, key: Int, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
fun CachedComposableLambda(tracked: Boolean, key: Int, block: Any) = ComposableLambda(tracked, key, block)
fun ComposableContentLambda(tracked: Boolean, key: Int, block: Any) = ComposableLambda(tracked, key, block)

object im0 {
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

fun rememberComposableLambda(key: Int, block: Any, composer: Composer) = im0.b(key, block, composer)
fun rememberComposableContent(key: Int, block: Any, composer: Composer) = im0.b(key, block, composer)

/** The same under the name LambdaHolders (ComposableLambdas holds them in its companion). */
typealias LambdaHolders = ComposableLambdas

// Top-level node steps under the names the compiled files call them by.
fun <T, V> updateNode(composer: Composer, block: (T, V) -> Unit, value: V) = dx5.b(composer, block, value)
fun <T, V> updaterSet(composer: Composer, block: (T, V) -> Unit, value: V) = dx5.b(composer, block, value)
fun <T, V> setNodeProperty(composer: Composer, block: (T, V) -> Unit, value: V) = dx5.b(composer, block, value)
fun <T, V> setNodeValue(composer: Composer, block: (T, V) -> Unit, value: V) = dx5.b(composer, block, value)
fun <T> updaterInit(composer: Composer, block: T.() -> Unit) = dx5.init(composer, block)
fun <T> reconcileNode(composer: Composer, block: T.() -> Unit) = dx5.a(composer, block)
fun <T> applyNodeUpdate(composer: Composer, block: T.() -> Unit) = dx5.a(composer, block)

fun <T> updateKeyHash(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
    setKeyHash(hash, composer, setter, node, reconcile)
fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
    setKeyHash(hash, composer, setter, node, reconcile)
fun <T> writeKeyHashAndInit(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
    setKeyHash(hash, composer, setter, node, reconcile)
fun <T> setKeyHashAndInit(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
    setKeyHash(hash, composer, setter, node, reconcile)

/** The outlined key-hash step under the holders the compiled files name it by. */
object Outlined {
    fun <T> updateKeyHash(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        setKeyHash(hash, composer, setter, node, reconcile)
    fun <T> setKeyHash(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        unnamed.setKeyHash(hash, composer, setter, node, reconcile)
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        unnamed.setKeyHash(hash, composer, setter, node, reconcile)
    fun <T> setKeyHashAndApply(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        unnamed.setKeyHash(hash, composer, setter, node, reconcile)
    fun <T> applyKeyHash(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        unnamed.setKeyHash(hash, composer, setter, node, reconcile)
    fun <T> update(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        unnamed.setKeyHash(hash, composer, setter, node, reconcile)
    fun <T> apply(hash: Int, composer: Composer, setter: (T, Int) -> Unit, node: Composer, reconcile: T.() -> Unit) =
        unnamed.setKeyHash(hash, composer, setter, node, reconcile)

    /** The outlined string build of a count between two fixed parts. */
    fun joinNumber(number: Int, prefix: String, suffix: String) = prefix + number + suffix
    fun concatInt(number: Int, prefix: String, suffix: String) = joinNumber(number, prefix, suffix)
}
typealias NodeOutlines = Outlined
typealias ComposeSkippable = Outlined
typealias NodeHelpers = Outlined
typealias InlineHelpers = Outlined
typealias KeyHashUpdater = Outlined
typealias NodeKeyHash = Outlined
typealias CompositeKeyUpdates = Outlined

// More errors of the compiled node and group steps.
fun invalidApplier(): Unit = realInvalidApplier()
fun throwInvalidApplierException(): Unit = realInvalidApplier()

object Composables {
    fun invalidApplier(): Unit = realInvalidApplier()
    fun a(): Unit = realInvalidApplier()
    fun lambda(key: Int, block: Any, composer: Composer) = im0.b(key, block, composer)
}
typealias ComposablesKt = Composables

/** The group a when with no matching branch closes before it throws, under the holders' names. */
object GroupErrors {
    fun unmatchedBranch(composer: Composer, key: Int) = noBranchMatched(composer, key)
    fun invalidState(composer: Composer, key: Int) = noBranchMatched(composer, key)
    fun unexpectedStateError(composer: Composer, key: Int) = noBranchMatched(composer, key)
    fun invalidBranch(composer: Composer, key: Int) = noBranchMatched(composer, key)
    fun noWhenBranchMatched(composer: Composer, key: Int) = noBranchMatched(composer, key)
}
typealias ComposeLayoutHelper = GroupErrors
typealias ComposeFailures = GroupErrors
typealias ErrorUtils = GroupErrors

object nf {
    fun C(flags: Int) = realUpdateChangedFlags(flags)
}

fun updateChangedFlags(flags: Int) = realUpdateChangedFlags(flags)

/** Values the compiled code reads and never uses (markers left by inlined calls). */
object ComposerScope {
    @JvmField val marker: Any = Unit
    @JvmField val traceMarker: Any = Unit
    @JvmField val flag: Any = Unit
    @JvmField val level: Any = Unit
}
typealias ComposerConstants = ComposerScope
typealias ComposerFlags = ComposerScope
typealias RecompositionTrace = ComposerScope

object StyleDefaults {
    @JvmField val instance: Any = Unit
}

object jp0 {
    @JvmField val a_4: Any = Unit
}

/** The composer's end(isNode): closes a node or a replace group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.currentScopeLocals(): CompositionLocalMap = currentCompositionLocalMap

typealias Updater = dx5

/** shouldExecute in the runtime's own argument order (parametersChanged, flags). */
fun Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean = shouldExecute(flags, parametersChanged)

fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = im0.b(key, block, composer)

/**
 * An unchecked cast to a composable function type. A composable lambda implements Function2 to
 * Function21 at once, so Kotlin's checked cast to a function type of arity 3 or more rejects it.
 */
fun <T> Any.asContent(): T = this as T

// State under the names the compiled files cast it to.
typealias ValueState<T> = androidx.compose.runtime.State<T>
typealias ObservableState<T> = androidx.compose.runtime.State<T>
typealias ObservableValue<T> = androidx.compose.runtime.State<T>
typealias MutableValueState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableValueHolder<T> = androidx.compose.runtime.MutableState<T>
typealias MutableHolder = androidx.compose.runtime.MutableState<*>

// Effects and states in their compiled forms.
object Effects {
    fun launched(composer: Composer, effect: Function2<*, *, *>, key: Any?) = launchedEffect(composer, effect, key)
    fun launchedEffect(composer: Composer, effect: Function2<*, *, *>, key: Any?) = composer.call {
        androidx.compose.runtime.LaunchedEffect(key, effect.asContent<suspend kotlinx.coroutines.CoroutineScope.() -> Unit>())
    }
    fun disposable(key: Any?, effect: Function1<*, *>, composer: Composer) = disposableEffect(key, effect, composer)
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) = composer.call {
        androidx.compose.runtime.DisposableEffect(key, effect.asContent<androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult>())
    }
}

object zj1 {
    fun a(key: Any?, effect: Function1<*, *>, composer: Composer) = Effects.disposableEffect(key, effect, composer)
    fun d(composer: Composer, effect: Function2<*, *, *>, key: Any?) = Effects.launchedEffect(composer, effect, key)
}
fun runLaunchedEffect(composer: Composer, effect: Function2<*, *, *>, key: Any?) = Effects.launchedEffect(composer, effect, key)

object FlowStates {
    fun <T> collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: Composer): androidx.compose.runtime.State<T> =
        composer.call { flow.collectAsState() }
}

object r35 {
    fun <T> `mutableStateOf$default`(value: T, policy: Any?, mask: Int, marker: Any?) = androidx.compose.runtime.mutableStateOf(value)
    fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
    fun <T> e(value: T, composer: Composer): androidx.compose.runtime.State<T> =
        composer.call { androidx.compose.runtime.rememberUpdatedState(value) }
}
