package app.network;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.time.Clock;
import com.google.firebase.installations.time.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/** Checks whether a stored token has expired or is about to. */
public final class TokenCache {

    public static final long CACHE_TTL_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /** 'A' followed by 38 word characters or hyphens. */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    /** A single instance of the cache. */
    public static TokenCache instance;

    public final Clock cache;

    public TokenCache(Clock cache) {
        this.cache = cache;
    }

    /**
     * Creates the instance on the system clock on first call, then returns that same instance.
     */
    public static TokenCache getInstance() {
        Clock cache = SystemClock.getInstance();

        if (instance == null) {
            instance = new TokenCache(cache);
        }

        return instance;
    }

    /** Check if we need to regenerate the token. */
    public final boolean isStale(PersistedInstallationEntry token) {

        boolean needsRefresh = false;

        // A null or empty auth token always counts as stale.
        if (TextUtils.isEmpty(token.getAuthToken())) {
            needsRefresh = true;
        } else {

            long expiresAt = token.getTokenCreationEpochInSecs() + token.getExpiresInSecs();
            // Stale once expiry is under an hour away: expiry 10000 is stale from second 6401
            // onward.
            needsRefresh = expiresAt < TimeUnit.MILLISECONDS.toSeconds(cache.currentTimeMillis()) + CACHE_TTL_SECONDS;
        }

        return needsRefresh;
    }
}
