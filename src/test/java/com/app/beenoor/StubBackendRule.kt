package com.app.beenoor

import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import stubs.backend.State
import stubs.backend.StubBackend
import unnamed.AppSettings

/**
 * Starts the stub backend (stubs/backend) in-process for one test and points the app at it the only way the app
 * allows: its stored API base URL setting (api_base_url, read through AppSettings).
 */
class StubBackendRule : ExternalResource() {
    lateinit var backend: StubBackend
    val state: State get() = backend.state

    override fun before() {
        backend = StubBackend().start()
        AppSettings(ApplicationProvider.getApplicationContext()).preferences.value.edit()
            .putString("api_base_url", backend.apiBaseUrl).commit()
    }

    override fun after() = backend.close()
}
