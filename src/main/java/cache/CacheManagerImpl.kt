package cache

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

class CacheManagerImpl : CacheManager {
    private val caches = ConcurrentHashMap<String, CacheImpl>()

    override fun getCache(name: String): CacheManager.Cache = caches.getOrPut(name) { CacheImpl() }

    override fun clear(name: String?) {
        if (name == null) caches.clear() else caches.remove(name)
    }

    private class CacheImpl : CacheManager.Cache {
        private val values = HashMap<String, Any>()
        // One load at a time, so concurrent callers of a missing key share a single backend call.
        private val mutex = Mutex()

        @Suppress("UNCHECKED_CAST")
        override suspend fun <T> getOrLoad(key: String, loader: suspend () -> T): T = mutex.withLock {
            values[key] as T? ?: loader().also { if (it != null) values[key] = it }
        }
    }
}
