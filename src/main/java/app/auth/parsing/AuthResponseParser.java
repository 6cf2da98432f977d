package app.auth.parsing;

import net.openid.appauth.j_2;

import org.json.JSONException;

/**
 * fallback() needs no response. parse() reads one and may throw JSONException.
 */
public interface AuthResponseParser {
    AuthOutcome fallback();

    AuthOutcome parse(j_2 authorizationResponse) throws JSONException;
}
