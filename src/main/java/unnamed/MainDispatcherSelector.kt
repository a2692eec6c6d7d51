package unnamed

object MainDispatcherSelector {
    @JvmField
    val mainDispatcher: DelayScheduler = run {
        val propsValue = SystemPropsInit.value
        val property = try {
            System.getProperty("kotlinx.coroutines.main.delay")
        } catch (e: SecurityException) {
            null
        }
        // Fall back to the default dispatcher if the delay override is not enabled explicitly
        if (property == null || !property.toBoolean()) {
            return@run DefaultDispatcher
        }
        val registry = DispatcherRegistry.instance
        val main = MainDispatcherHolder.dispatcher
        // Main is used only when it is a DelayScheduler whose immediate is not an
        // ImmediateDispatcher.
        if (main.immediate !is ImmediateDispatcher && main is DelayScheduler) main else DefaultDispatcher
    }
}
