package unnamed;

import androidx.lifecycle.Lifecycle;

@Deprecated
public interface LifecycleHost extends LifecycleSource {
    @Override
    Lifecycle getLifecycle();
}
