/*
 * Abstract contract for a cache entry: key, creation timestamp, expiration time.
 */
package app.network;

public abstract class CachedItem {

    public abstract long getTimestamp();
    public abstract long getExpirationTime();
    public abstract String getKey();
}
