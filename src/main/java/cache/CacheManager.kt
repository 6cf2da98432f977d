package cache

/**
 * In-memory caches of backend answers, one per name, each keyed by request.
 */
interface CacheManager {
    fun getCache(name: String): Cache

    /**
     * Empties the named cache, or every cache when name is null.
     */
    fun clear(name: String?)

    interface Cache {
        /**
         * Gives the value stored under key, or runs loader and stores what it gives. A null result
         * is not stored, so the next call loads again.
         */
        suspend fun <T> getOrLoad(key: String, loader: suspend () -> T): T

        suspend fun <T> load(key: String, loader: suspend () -> T): T = getOrLoad(key, loader)
    }
}
