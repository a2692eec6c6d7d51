/*
 * Checks that the startup refresh reads a bootstrap document from the stub backend and rewrites
 * the stored API base URL only when the document names an https host. The first test makes the
 * stub also listen over TLS with a fresh loopback certificate and starts the app under the name
 * localhost. After the refresh it expects the stored URL, and then a login and a profile request,
 * to use the TLS address. The second test names a plain http host and expects the stored URL to
 * stay as it was, while the app config still loads.
 */
package com.app.beenoor.config

import androidx.test.core.app.ApplicationProvider
import com.app.beenoor.StubBackendRule
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppSettings
import unnamed.ApplicationComponentImpl
import unnamed.BeeNoorApp
import unnamed.StartupViewModel

/** The start's refresh follows a bootstrap document that names another API host. */
@RunWith(RobolectricTestRunner::class)
class DomainMoveTest {
    @get:Rule val server = StubBackendRule()

    private val app = ApplicationProvider.getApplicationContext<BeeNoorApp>()
    private val component = app.generatedComponent() as ApplicationComponentImpl
    /**
     * These are the preferences the test writes the starting URLs into and later reads the
     * resulting API base URL from.
     */
    private val prefs = AppSettings(app).preferences.value

    /** A key and certificate for the loopback address, made with the JDK's keytool, trusted by this JVM. */
    private fun loopbackTls(): SSLContext {
        // The temp file is deleted at once, so that keytool creates the keystore at that path
        // itself.
        val file = File.createTempFile("stub-tls", ".p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val ip = InetAddress.getLoopbackAddress().hostAddress
        // The certificate names the loopback IP as a subject alternative name, so hostname checks
        // against that address pass. The tool's output is read to the end before waitFor, so the
        // process cannot block on a full pipe.
        val done = ProcessBuilder(
            keytool, "-genkeypair", "-keystore", file.path, "-storetype", "PKCS12", "-storepass", "changeit",
            "-alias", "stub", "-keyalg", "EC", "-dname", "CN=stub", "-ext", "san=ip:$ip", "-validity", "2",
        ).redirectErrorStream(true).start().also { it.inputStream.readBytes() }.waitFor()
        check(done == 0) { "keytool failed" }
        // The same file becomes the JVM-wide trust store, so default TLS clients in this JVM
        // accept the self-signed certificate.
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, "changeit".toCharArray()) } }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "changeit".toCharArray()) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    @Test fun aDocumentNamingAnotherHostMovesTheAppsRequestsThere() {
        val moved = server.backend.alsoOverTls(loopbackTls().socketFactory)
        // The app starts on this server under the name localhost; the document names the loopback address over https.
        prefs.edit().putString("api_base_url", server.backend.apiBaseUrl.replace(InetAddress.getLoopbackAddress().hostAddress, "localhost"))
            .putString("bootstrap_url", server.state.root + "bootstrap.json").commit()
        // moved ends in a slash. It is trimmed for the document, and the stored base expected
        // below is moved plus api/v1/.
        server.backend.act { wallet.bootstrapApi = moved.trimEnd('/') }

        runBlocking { StartupViewModel(component.colonyInputsProvider.get(), component.pageFetcherProvider.get(), component.configStoreProvider.get()).refresh() }

        assertEquals(moved + "api/v1/", prefs.getString("api_base_url", null))
        runBlocking { component.authRepositoryProvider.get().login("demo@beenoor.test", "demo1234") }
        assertEquals("demo@beenoor.test", runBlocking { component.profileApiProvider.get().getProfile() }.data.user.email)
    }

    @Test fun aDocumentNamingAPlainHttpHostIsNotFollowed() {
        val before = server.backend.apiBaseUrl
        prefs.edit().putString("bootstrap_url", server.state.root + "bootstrap.json").commit()
        server.backend.act { wallet.bootstrapApi = "http://api.elsewhere.test" }

        runBlocking { StartupViewModel(component.colonyInputsProvider.get(), component.pageFetcherProvider.get(), component.configStoreProvider.get()).refresh() }

        assertEquals(before, prefs.getString("api_base_url", null))
        // The refresh still completes and sets the app config, so refusing the host does not stop
        // startup.
        assertFalse(component.colonyInputsProvider.get().appConfig.value == null)
    }
}
