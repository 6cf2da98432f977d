/*
 * Maps a token response to an AuthOutcome and offers a separate fallback outcome; parsing may
 * throw JSONException.
 */
package app.auth.parsing;

import net.openid.appauth.TokenResponse;

import org.json.JSONException;

public interface AuthResponseParser {
    AuthOutcome fallback();

    AuthOutcome parse(TokenResponse authorizationResponse) throws JSONException;
}
