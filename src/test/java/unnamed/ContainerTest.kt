/*
 * Builds ApplicationComponentImpl through BeeNoorApp under Robolectric, with its stored base URL
 * pointed at a MockWebServer, so each API the component hands out calls that server. One test uses
 * reflection to check that every Provider field is scoped and that ViewModelFactory maps each of
 * its view models. The others check that requests carry the stored token, and that error bodies
 * become ApiException, with a 401 flagging the session as expired.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The container as BeeNoorApp builds it, and the network stack it builds. */
@RunWith(RobolectricTestRunner::class)
class ContainerTest {
    private val server = MockWebServer()
    private lateinit var component: ApplicationComponentImpl

    @Before fun setUp() {
        server.start()
        val app = ApplicationProvider.getApplicationContext<BeeNoorApp>()
        component = app.generatedComponent() as ApplicationComponentImpl
        // commit() writes synchronously, so the URL is already stored before any API is requested
        // from the component.
        component.appSettingsProvider.get().preferences.value.edit()
            .putString("api_base_url", server.url("/api/v1/").toString()).commit()
    }

    @After fun tearDown() = server.shutdown()

    @Test fun handsOutEverySingletonAndViewModel() {
        // Only public fields whose type is exactly Provider are counted; a field typed as a
        // subtype would be missed by the equality check.
        val providers = ApplicationComponentImpl::class.java.fields
            .filter { it.type == Provider::class.java }
            .map { it.name to it.get(component) as Provider<*> }
        assertEquals(48, providers.size)
        // Two get() calls returning the same instance show the provider is scoped. The field name
        // labels any failure.
        for ((name, provider) in providers) assertSame(name, provider.get(), provider.get())

        // Each of the 29 view models is built, and the map finds its provider by its class.
        val factory = ViewModelFactory(component, null, SavedStateHandle(mapOf("slug" to "general")))
        val viewModels = factory.hiltViewModelMap
        assertEquals(29, viewModels.size)
        // Reads viewModelProvider0 through viewModelProvider28 reflectively. The class of each
        // built instance must be a key in hiltViewModelMap.
        for (id in 0 until 29) {
            val viewModel = factory.javaClass.getField("viewModelProvider$id").get(factory) as Provider<*>
            assertTrue("$id", viewModels[viewModel.get()!!.javaClass] != null)
        }
    }

    /**
     * The token is saved before the call and then looked for in the recorded request, which shows
     * the component's client adds the Authorization header on its own.
     */
    @Test fun requestCarriesStoredTokenToStoredBaseUrl() = runBlocking {
        component.localAuthStoreProvider.get().saveToken("token-1")
        server.enqueue(MockResponse().setBody("""{"success":true,"data":{"enabled":true}}"""))

        val salary = component.salaryApiProvider.get().getSalary()

        assertTrue(salary.data!!.enabled)
        val request = server.takeRequest()
        // This path shows that salary was resolved relative to the stored base URL /api/v1/.
        assertEquals("/api/v1/salary", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
    }

    @Test fun errorBodyBecomesApiExceptionAndEndedSessionIsReported() = runBlocking {
        val expired = component.configStoreProvider.get().sessionExpired
        // MockWebServer answers in enqueue order, so the first promoToday call receives the 422
        // and the second receives the 401.
        server.enqueue(MockResponse().setResponseCode(422)
            .setBody("""{"success":false,"code":"PROMO_INVALID","message":"That code is not valid"}"""))
        server.enqueue(MockResponse().setResponseCode(401)
            .setBody("""{"success":false,"code":"UNAUTHENTICATED","message":"Please sign in again"}"""))
        val api = component.promoApiProvider.get()

        val rejected = apiError { api.promoToday() }
        assertEquals("PROMO_INVALID", rejected.code)
        assertEquals("That code is not valid", rejected.message)
        // A 422 rejection leaves the session-expired flag unset.
        assertFalse(expired.value)

        assertEquals("UNAUTHENTICATED", apiError { api.promoToday() }.code)
        assertTrue(expired.value)
    }

    /**
     * Returns the ApiException the call throws. A call that returns normally fails the test, and
     * any other exception propagates.
     */
    private suspend fun apiError(call: suspend () -> Any): ApiException {
        try {
            call()
        } catch (e: ApiException) {
            return e
        }
        fail("no ApiException")
        // This line is never reached, since fail already throws; it gives the function a
        // Nothing-typed end.
        throw AssertionError()
    }
}
