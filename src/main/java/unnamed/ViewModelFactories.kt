/*
 * Holds a shared ViewModel factory whose initializer builds ScreenViewModel with no arguments.
 */
package unnamed

object ViewModelFactories {
    val FACTORY = viewModelFactory {
        initializer {
            ScreenViewModel()
        }
    }
}
