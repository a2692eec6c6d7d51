package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/** A [LifecycleOwner] that also provides a [SavedStateRegistry]. */
public interface SavedStateOwner : LifecycleOwner {

    /**
     * The registry for this owner, exposed alongside its Lifecycle.
     */
    public val savedStateRegistry: SavedStateRegistry
}
