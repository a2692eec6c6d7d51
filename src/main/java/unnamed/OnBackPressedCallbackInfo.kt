/*
 * Pairs a back-press callback with an optional lifecycle owner, null by default.
 */
package unnamed

data class OnBackPressedCallbackInfo(
    val callback: BackPressCallback,
    val owner: LifecycleHost? = null
) : BackPressedInfoBase()
