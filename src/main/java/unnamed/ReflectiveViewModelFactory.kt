package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A [ViewModelProvider.Factory] that creates each view model from its class. */
object ReflectiveViewModelFactory : ViewModelProvider.Factory {

    /**
     * The result is not checked against T here. A mismatch surfaces as a ClassCastException where
     * the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewModelProvider.NewInstanceFactory().create(modelClass)
}
