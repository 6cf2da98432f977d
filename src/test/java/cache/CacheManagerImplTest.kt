/*
 * Checks CacheManagerImpl's named caches with a counting loader. getOrLoad runs the loader once
 * per key, and load returns the kept value here. Clearing another name has no effect, while
 * clearing one name or all of them (null) forces a reload. A null result is not stored.
 */
package cache

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CacheManagerImplTest {

    @Test
    fun valuesAreLoadedOncePerKeyUntilCleared() = runBlocking {
        val manager = CacheManagerImpl()
        var loads = 0
        // Each call bumps loads, so the returned text shows which call produced it: "profil 3"
        // means the third load.
        val loader: suspend () -> String = { loads++; "profil $loads" }

        assertEquals("profil 1", manager.getCache("PROFILE").getOrLoad("MH", loader))
        assertEquals("profil 1", manager.getCache("PROFILE").load("MH", loader))
        assertEquals("profil 2", manager.getCache("PROFILE").getOrLoad("IPSEC", loader))

        manager.clear("OTHER")
        assertEquals("profil 1", manager.getCache("PROFILE").getOrLoad("MH", loader))
        manager.clear("PROFILE")
        assertEquals("profil 3", manager.getCache("PROFILE").getOrLoad("MH", loader))
        manager.clear(null)
        assertEquals("profil 4", manager.getCache("PROFILE").getOrLoad("MH", loader))
    }

    @Test
    fun aNullAnswerIsNotKept() = runBlocking {
        val cache = CacheManagerImpl().getCache("Beneficiaire")
        // The null from the first loader is not kept, so the second getOrLoad for the same key
        // runs its loader.
        assertNull(cache.getOrLoad<String?>("MH") { null })
        assertEquals("chargé", cache.getOrLoad<String?>("MH") { "chargé" })
    }
}
