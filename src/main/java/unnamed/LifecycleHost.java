/*
 * Deprecated LifecycleOwner that restates getLifecycle from its parent.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface LifecycleHost extends LifecycleOwner {
    @Override
    Lifecycle getLifecycle();
}
