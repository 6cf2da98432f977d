package app.network;

import android.text.TextUtils;

import fe.a_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import v.b_2;

/** Checks whether a stored token has expired or is about to. */
public final class TokenCache {

    public static final long CACHE_TTL_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /** 'A' followed by 38 word characters or hyphens. */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    /** A single instance of the cache. */
    public static TokenCache instance;

    public final b_2 cache;

    public TokenCache(b_2 cache) {
        this.cache = cache;
    }

    /**
     * Creates b_2.w and the instance on first call, then returns that same instance.
     */
    public static TokenCache getInstance() {
        if (b_2.w == null) {
            b_2.w = new b_2(10);
        }
        b_2 cache = b_2.w;

        if (instance == null) {
            instance = new TokenCache(cache);
        }

        return instance;
    }

    /** Check if we need to regenerate the token. */
    public final boolean isStale(a_2 token) {

        boolean needsRefresh = false;

        // A null or empty d always counts as stale.
        if (TextUtils.isEmpty(token.d)) {
            needsRefresh = true;
        } else {

            long expiresAt = token.f + token.g;
            // Stale once expiry is under an hour away: expiry 10000 is stale from second 6401
            // onward.
            needsRefresh = expiresAt < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + CACHE_TTL_SECONDS;
        }

        return needsRefresh;
    }
}
