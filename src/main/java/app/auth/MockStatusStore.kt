package app.auth

import android.content.SharedPreferences

class MockStatusStore
constructor(
    private val sharedPreferences: SharedPreferences,
) : TokenHolder {

    private object L {
        const val IS_MOCKED_KEY = "IS_MOCKED_KEY"
        // Identifier that turns on mocked mode
        const val TEST_IDENTIFIER = "999999999"
    }

    // Read once at construction; setToken keeps it in step with the stored flag.
    var _isMocked: Boolean = sharedPreferences.getBoolean(L.IS_MOCKED_KEY, false)

    override fun setToken(token: String) {
        // Any other token turns mocked mode off.
        val isMockingNow = token == L.TEST_IDENTIFIER
        sharedPreferences
            .edit()
            .putBoolean(L.IS_MOCKED_KEY, isMockingNow)
            .apply()
        _isMocked = isMockingNow
    }

    // The stored flag, which the log-out's clearTokens removes with the tokens.
    override fun isValid(): Boolean {
        return sharedPreferences.getBoolean(L.IS_MOCKED_KEY, false)
    }
}
