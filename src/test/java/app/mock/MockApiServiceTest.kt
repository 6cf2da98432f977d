/*
 * Checks that in demo mode the beneficiary repository is answered by MockApiService and never by
 * the backend. The backend side of ServiceFactory is a proxy that fails on any call, and the mock
 * status store holds the demo identifier. The repository must return two members, Marie as the
 * principal and RCU002 as a child.
 */
package app.mock

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.MockStatusStore
import app.beneficiaire.BeneficiaireRepositoryImpl
import app.documents.Site
import app.network.ServiceFactory
import cache.CacheManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MockApiServiceTest {

    @Test
    fun theDemoIdentifierGetsTheDemoMembersWithoutTheBackend() = runBlocking {
        // Every method called on this proxy throws with the method's name, so any backend call
        // fails the test.
        val backend = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClientApi::class.java)) { _, method, _ ->
            error("backend called: ${method.name}")
        } as ClientApi
        val store = MockStatusStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("mock", Context.MODE_PRIVATE))
        store.setToken("999999999")
        // Dispatchers.Unconfined runs the repository's work on the test thread inside runBlocking.
        val repository = BeneficiaireRepositoryImpl(CacheManagerImpl(), ServiceFactory(backend, MockApiService(), store), Dispatchers.Unconfined)

        assertEquals(listOf("Marie", "Lucas"), repository.getBeneficiaires(Site.MUTUELLE_SIANTE).map { it.prenom })
        assertEquals("Marie", repository.getBeneficiairePrincipal(Site.MUTUELLE_SIANTE)?.prenom)
        assertTrue(repository.isChildren(Site.MUTUELLE_SIANTE, "RCU002"))
    }
}
