package unnamed

// Renamed Kotlin standard names that the compiled UI files use, joined to the real ones.

typealias UnitValue = kotlin.Unit

/** Unit.a: the Unit instance in its R8 field name. */
val Unit.a: Unit get() = Unit

typealias k32<R> = Function0<R>

/** The compiled suspend functions' continuation base class. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
typealias BaseContinuation = kotlin.coroutines.jvm.internal.ContinuationImpl

/** The compiled bound function references' base class (`viewModel::method`). */
typealias Function0Type<R> = Function0<R>
typealias Function1Type<P, R> = Function1<P, R>
typealias Function2Type<P1, P2, R> = Function2<P1, P2, R>
typealias NoArgFunction<R> = Function0<R>
typealias Action0<R> = Function0<R>
typealias Lambda0<R> = Function0<R>
typealias m32<P, R> = Function1<P, R>
typealias UnaryFunction<P, R> = Function1<P, R>
typealias Lambda1<P, R> = Function1<P, R>
typealias a42<P1, P2, R> = Function2<P1, P2, R>
typealias TwoArgFunction<P1, P2, R> = Function2<P1, P2, R>
typealias BinaryFunction = Function2<Any?, Any?, Any?>
typealias c42<P1, P2, P3, R> = Function3<P1, P2, P3, R>
typealias Callback4 = Function4<Any?, Any?, Any?, Any?, Unit>

/** StringsKt under its R8 name: u is isBlank. */
object b95 {
    fun u(text: CharSequence) = text.isBlank()
}

/** Text checks under the names the compiled files call them by. */
object TextChecks {
    fun isBlank(text: CharSequence) = text.isBlank()
    fun trimmed(text: CharSequence) = text.trim()
}
typealias StringChecks = TextChecks

typealias TwoArgLambda = Function2<Any?, Any?, Any?>
typealias OneArgFunction<P, R> = Function1<P, R>
typealias Lambda2<P1, P2, R> = Function2<P1, P2, R>
typealias Lambda3<P1, P2, P3, R> = Function3<P1, P2, P3, R>

/** The Unit result under the names the compiled files return it by. */
object VoidResult {
    @JvmField val value = Unit
}
object EmptyResult {
    @JvmField val INSTANCE = Unit
}
val Unit.INSTANCE: Unit get() = Unit

// Collection and text helpers of the standard library in the form the compiled files call them.
object CollectionsUtil {
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
object bd0 {
    fun <T> g(items: Array<T>): List<T> = items.toList()
}
object hd0 {
    fun <T> K(items: Iterable<T>, count: Int): List<T> = items.take(count)
}
object ListFactory {
    fun <T> listOf(vararg items: T): List<T> = items.toList()
}
typealias Lists = ListFactory
object NullSafeEquals {
    fun areEqual(a: Any?, b: Any?) = a == b
}
object CharChecks {
    fun isWhitespaceChar(ch: Char) = ch.isWhitespace()
}
object TextOps {
    fun take(count: Int, text: String) = text.take(count)
}
object StringConcat {
    fun prefix(value: Any?, prefix: String) = prefix + value
}
object TextFormat {
    fun prefixed(value: Any?, prefix: String) = prefix + value
}
object StringJoin {
    fun join(vararg parts: Any?) = parts.joinToString("")
}
