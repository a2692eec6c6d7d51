/*
 * Builds the component levels below the singleton for the hilt-android runtime. The
 * retained-activity, service and view-model builders each receive the ApplicationComponentImpl and
 * pass it down, so every level reads the same singleton component. Builders store the holder or
 * handle the runtime gives them, and build fails with IllegalStateException if it was never set.
 * Abstract bases declare which runtime entry points each component must answer.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.app.beenoor.push.PushTokenRegistrar
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import dagger.hilt.android.components.ActivityRetainedComponent as HiltActivityRetainedComponent

// The container's Hilt names joined to the hilt-android runtime: the entry points that
// EntryPoints, ActivityComponentManager, ServiceComponentManager and HiltViewModelFactory look up.

/** Base of the singleton component, with the entry points the runtime asks the application for. */
abstract class DaggerHiltComponentBase : SingletonComponent, GeneratedComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint

/**
 * DoubleCheck makes the SwitchingProvider's object get created at most once per returned provider,
 * on the first get, and handed back on every later get, including concurrent ones.
 */
object CommonUtils {
    /** A scoped (DoubleCheck) provider of the object the component's SwitchingProvider builds for [id]. */
    @JvmStatic
    fun <T> scopedProvider(component: ApplicationComponentImpl, id: Int): Provider<T> =
        DoubleCheck.provider(ApplicationComponentImpl.SwitchingProvider<T>(component, id))
}

class ActivityRetainedCBuilder(private val singletonComponent: ApplicationComponentImpl) : ActivityRetainedComponentBuilder {
    /**
     * Stays null until savedStateHandleHolder is called; build then fails fast instead of giving
     * the component a missing holder.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
        apply { savedStateHandleHolder = holder }

    override fun build(): HiltActivityRetainedComponent =
        ActivityRetainedComponent(singletonComponent, checkNotNull(savedStateHandleHolder))
}

/** Lives as long as the activity's retained view model store; its lifecycle ends with it. */
class ActivityRetainedComponent(
    val singletonComponent: ApplicationComponentImpl,
    val savedStateHandleHolder: SavedStateHandleHolder,
) : HiltActivityRetainedComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    /**
     * One lifecycle per component, returned on every call, so the runtime clears the same object
     * that listeners were added to.
     */
    private val retainedLifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle() = retainedLifecycle

    /**
     * Each call makes a new ActivityCBuilder over this retained component, so every activity
     * component it builds shares this one as its parent.
     */
    override fun activityComponentBuilder() = ActivityCBuilder(singletonComponent, this)
}

class ServiceCBuilder(private val singletonComponent: ApplicationComponentImpl) : ServiceComponentBuilder {
    /**
     * The service instance is not kept; ServiceCImpl needs only the singleton component.
     */
    override fun service(service: android.app.Service): ServiceComponentBuilder = this

    override fun build(): ServiceComponent = ServiceCImpl(singletonComponent)
}

/** What BeeNoorMessagingService reads from its service component. */
interface PushEntryPoint {
    fun pushTokenRegistrar(): PushTokenRegistrar
}

class ServiceCImpl(private val singletonComponent: ApplicationComponentImpl) : ServiceComponent, GeneratedComponent,
    PushEntryPoint {
    /**
     * Delegates to the singleton component's provider, so the registrar's lifetime follows that
     * provider's scope, not the service's.
     */
    override fun pushTokenRegistrar(): PushTokenRegistrar = singletonComponent.pushTokenRegistrarProvider.get()
}

class ViewModelComponentBuilderImpl(
    private val singletonComponent: ApplicationComponentImpl,
    private val activityRetainedComponent: ActivityRetainedComponent,
) : ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle is called; build fails fast rather than handing view models a
     * missing handle.
     */
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    /**
     * The view-model lifecycle is dropped, so nothing in this component can register on it.
     */
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * The component is a ViewModelFactory built over both parent components and the handle.
     */
    override fun build(): ViewModelComponent =
        ViewModelFactory(singletonComponent, activityRetainedComponent, checkNotNull(savedStateHandle))
}

/** Base of the view model component: HiltViewModelFactory reads its view model map. */
abstract class ViewModelComponentBase : ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint
