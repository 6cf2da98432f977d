package util

/**
 * Small helpers for keys and hash codes.
 */
object HashCombiner {
    /** A cache key made of a cache name and a request key, e.g. "infos_assures:123". */
    @JvmStatic
    fun combine(name: String, key: String): String = "$name:$key"

    /** Adds the hash of value (0 for null) to result, then multiplies by factor. */
    @JvmStatic
    fun combine(value: String?, result: Int, factor: Int): Int = (result + (value?.hashCode() ?: 0)) * factor

    /** An enum kept as its ordinal plus one is null when 0. */
    @JvmStatic
    fun checkParameterIsNotNull(name: String, value: Int) {
        if (value == 0) throw NullPointerException(name)
    }
}
