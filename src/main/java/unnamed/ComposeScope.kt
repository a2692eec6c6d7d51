package unnamed

object ComposeScope {
    @JvmField
    val disposableScope: DisposableScope = DisposableScope()

    /**
     * Remembers a [FactoryRememberObserver] for [effect]; a new one is remembered when [key1] changes.
     */
    @JvmStatic
    fun disposableEffect(
        key1: Any?,
        effect: Function1<*, *>,
        composer: Composer
    ) {
        val marker = ComposerInfo.traceMarker
        // changed runs every composition, so the key is always recorded.
        val invalid = composer.changed(key1)
        val value = composer.rememberedValue()
        // Empty means this is the first composition here.
        if (invalid ||
            value === Composer.Empty
        ) {
            val observer = FactoryRememberObserver(effect)
            composer.updateRememberedValue(observer)
        }
    }

    /**
     * Remembers a [FactoryRememberObserver] for [effect]; a new one is remembered when [key1] or
     * [key2] changes.
     */
    @JvmStatic
    fun disposableEffect(
        key1: Any?,
        key2: Any?,
        effect: Function1<*, *>,
        composer: Composer
    ) {
        val marker = ComposerInfo.traceMarker
        // `or` rather than `||` so both keys are always passed to changed, even when the first
        // differs.
        val invalid = composer.changed(key1) or composer.changed(key2)
        val value = composer.rememberedValue()
        if (invalid ||
            value === Composer.Empty
        ) {
            val observer = FactoryRememberObserver(effect)
            composer.updateRememberedValue(observer)
        }
    }

    /**
     * Remembers a [FactoryRememberObserver] for [effect]; a new one is remembered when any of
     * [keys] changes.
     */
    @JvmStatic
    fun disposableEffect(
        keys: Array<out Any?>,
        effect: Function1<*, *>,
        composer: Composer
    ) {
        val marker = ComposerInfo.traceMarker
        var invalid = false
        // With no keys the observer is remembered only once.
        for (key in keys) {
            // `or` keeps every key passed to changed even after one differs.
            invalid = invalid or composer.changed(key)
        }
        val value = composer.rememberedValue()
        if (invalid ||
            value === Composer.Empty
        ) {
            composer.updateRememberedValue(FactoryRememberObserver(effect))
        }
        val endMarker = ComposerInfo.traceMarker
    }

    /**
     * Remembers a [ScopeRememberObserver] that runs [block] in the composer's apply coroutine
     * context; a new one is remembered when [key1] changes.
     */
    @JvmStatic
    fun launchedEffect(
        composer: Composer,
        block: Function2<*, *, *>,
        key1: Any?
    ) {
        val marker = ComposerInfo.traceMarker
        // The context is read before the key check, on every composition.
        val context = composer.applyCoroutineContext
        val invalid = composer.changed(key1)
        val value = composer.rememberedValue()
        if (invalid || value === Composer.Empty) {
            val observer = ScopeRememberObserver(
                context,
                block
            )
            composer.updateRememberedValue(observer)
        }
    }

    /**
     * Remembers a [ScopeRememberObserver] that runs [block] in the composer's apply coroutine
     * context; a new one is remembered when [key1] or [key2] changes.
     */
    @JvmStatic
    fun launchedEffect(
        key1: Any?,
        key2: Any?,
        block: Function2<*, *, *>,
        composer: Composer
    ) {
        val marker = ComposerInfo.traceMarker
        val context = composer.applyCoroutineContext
        // `or` keeps both keys recorded every time.
        val invalid = composer.changed(key1) or composer.changed(key2)
        val value = composer.rememberedValue()
        if (invalid || value === Composer.Empty) {
            val observer = ScopeRememberObserver(
                context,
                block
            )
            composer.updateRememberedValue(observer)
        }
    }

    /**
     * Records [effect] to run after the current composition is applied.
     */
    @JvmStatic
    fun sideEffect(
        effect: Function0<Unit>,
        composer: Composer
    ) {
        val marker = ComposerInfo.traceMarker
        // The effect is recorded again on every composition that reaches this call.
        composer.recordSideEffect(effect)
    }
}
