/*
 * Abstract Composer whose subclasses must supply onStart and onStop handlers.
 */
package unnamed

abstract class ComposeHost : Composer {
  abstract fun onStop()

  abstract fun onStart()
}
