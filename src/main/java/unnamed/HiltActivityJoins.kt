package unnamed

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.beenoor.MainActivity
import com.app.beenoor.push.BeeNoorMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.EntryPoints
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder

// The half of the container's Hilt joins that names MainActivity (directly, or through
// BeeNoorMessagingService, which opens it); see HiltJoins.kt.

/** Base of MainActivity's component, with the entry points the runtime asks the activity for. */
abstract class BaseActivityComponent : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint {
    abstract fun injectMainActivity(activity: MainActivity)
}

class ActivityCBuilder(
    private val singletonComponent: ApplicationComponentImpl,
    private val activityRetainedComponent: ActivityRetainedComponent,
) : ActivityComponentBuilder {
    override fun activity(activity: Activity): ActivityComponentBuilder = this

    override fun build(): ActivityComponent = MainActivityComponent(singletonComponent, activityRetainedComponent)
}

/** No fragment of this app is an entry point, so the fragment component holds nothing. */
class FragmentComponentBuilderImpl(
    private val singletonComponent: ApplicationComponentImpl,
    private val activityRetainedComponent: ActivityRetainedComponent,
    private val activityComponent: MainActivityComponent,
) : FragmentComponentBuilder {
    override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

    override fun build(): FragmentComponent = object : FragmentComponent {}
}

/** No view of this app is an entry point, so the view component holds nothing. */
class ViewComponentBuilderImpl : ViewComponentBuilder {
    override fun view(view: View): ViewComponentBuilder = this

    override fun build(): ViewComponent = object : ViewComponent {}
}

/**
 * What Hilt generates as the base of an @AndroidEntryPoint activity: MainActivity's fields are
 * injected from the container when its context is ready, and its view models come from the
 * container's factory.
 */
abstract class Hilt_MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as BaseActivityComponent).injectMainActivity(this as MainActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/**
 * What Hilt generates as the base of an @AndroidEntryPoint service: its fields are injected from
 * the container before onCreate runs.
 */
abstract class Hilt_BeeNoorMessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (this as BeeNoorMessagingService).pushTokenRegistrar =
                EntryPoints.get(generatedComponent(), PushEntryPoint::class.java).pushTokenRegistrar()
        }
        super.onCreate()
    }
}
