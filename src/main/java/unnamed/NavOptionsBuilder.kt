/*
 * Collects navigation options: single-top and restore-state flags, plus a pop-up target given as
 * an id, a route string or a route object. Each popUpTo overload sets its target and resets
 * inclusive. It then runs the given builder on a fresh PopUpOptions and copies that object's
 * inclusive and saveState back, so the builder's values always win.
 */
package unnamed

class NavOptionsBuilder {
    @JvmField
    val builder = NavigationOptions.Builder()
    @JvmField
    var launchSingleTop = false
    @JvmField
    var restoreState = false
    @JvmField
    var popUpToId = -1
    @JvmField
    var popUpToRoute: String? = null
    @JvmField
    var inclusive = false
    @JvmField
    var saveState = false
    @JvmField
    var popUpToRouteObject: Any? = null

    /**
     * A null route is ignored, but a blank one such as "  " throws.
     */
    fun updatePopUpToRoute(route: String?) {
        if (route != null) {
            if (!route.isBlank()) {
                this.popUpToRoute = route
                inclusive = false
            } else {
                throw IllegalArgumentException("Cannot pop up to an empty route")
            }
        }
    }

    fun updatePopUpToId(id: Int) {
        popUpToId = id
        inclusive = false
    }

    fun <T : Any> popUpTo(route: T, popUpToBuilder: Function1<PopUpOptions, Unit> = BuilderLambdas(13)) {
        popUpToRouteObject = route
        inclusive = false
        updatePopUpToId(-1)
        val options = PopUpOptions()
        popUpToBuilder.invoke(options)
        inclusive = options.inclusive
        saveState = options.saveState
    }

    inline fun <reified T : Any> popUpTo(noinline popUpToBuilder: Function1<PopUpOptions, Unit> = NoOpBuilderAction) {
        // This reified overload passes the KClass of T as the route object.
        popUpTo(T::class, popUpToBuilder)
    }

    fun popUpTo(route: String, popUpToBuilder: Function1<PopUpOptions, Unit> = ConfigLambdas(20)) {
        updatePopUpToRoute(route)
        updatePopUpToId(-1)
        val options = PopUpOptions()
        popUpToBuilder.invoke(options)
        inclusive = options.inclusive
        saveState = options.saveState
    }

    fun popUpTo(id: Int, popUpToBuilder: Function1<PopUpOptions, Unit> = NavLambdas(24)) {
        updatePopUpToId(id)
        val options = PopUpOptions()
        popUpToBuilder.invoke(options)
        inclusive = options.inclusive
        saveState = options.saveState
    }
}
