package unnamed

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application: it owns the app's container, ApplicationComponentImpl, built on first use with
 * the application context. Hilt's runtime finds it here for activities, services and view models.
 */
class BeeNoorApp : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager {
        ApplicationComponentImpl(ApplicationContextModule(this))
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
