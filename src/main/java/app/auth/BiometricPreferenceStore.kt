/*
 * Keeps biometric state in SharedPreferences: a timestamp key schedules a one-time story and a
 * boolean records activation. startBiometricStoryDelay seeds the time, isBiometricStoryDue
 * compares it with the clock, and markBiometricStoryShown retires it by writing -1.
 */
package app.auth

import android.content.SharedPreferences

class BiometricPreferenceStore
constructor(
    private val sharedPreferences: SharedPreferences,
) : PlaybackControl {

    private object L {
        const val DEFAULT_MISSING_VALUE = -1L
        // Average month length in milliseconds
        const val DISPLAY_TUTO_DURATION = 2_629_800_000L
        const val DISPLAY_BIOMETRIC_TUTO = "DISPLAY_BIOMETRIC_TUTO"
        const val SP_BIOMETRIC_ACTIVATED_KEY = "SP_BIOMETRIC_ACTIVATED_KEY"
        const val DEFAULT_DISPLAY_VALUE = 0L
    }

    override fun isBiometricStoryDue(): Boolean {
            // An absent key reads as -1, so the story is never due before a time has been seeded.
            val displayTime = sharedPreferences.getLong(L.DISPLAY_BIOMETRIC_TUTO, L.DEFAULT_MISSING_VALUE)
            if (displayTime == L.DEFAULT_MISSING_VALUE) {
                return false
            }
            val lastDisplayTime = System.currentTimeMillis() - displayTime
            // A time t becomes due only once now exceeds t + 2,629,800,000 ms.
            return lastDisplayTime > L.DISPLAY_TUTO_DURATION
        }

    override fun startBiometricStoryDelay() {
        // The default here is 0, not -1, so only an absent key gets a time; a stored -1 or an
        // earlier time is kept as it is.
        val lastDisplayed = sharedPreferences.getLong(L.DISPLAY_BIOMETRIC_TUTO, L.DEFAULT_DISPLAY_VALUE)
        if (lastDisplayed == L.DEFAULT_DISPLAY_VALUE) {
            sharedPreferences.edit().putLong(L.DISPLAY_BIOMETRIC_TUTO, System.currentTimeMillis()).apply()
        }
    }

    override fun isBiometricActivated(): Boolean =
        sharedPreferences.getBoolean(L.SP_BIOMETRIC_ACTIVATED_KEY, false)

    override fun markBiometricStoryShown() {
        // Stores -1, which keeps isBiometricStoryDue false until a new time is written.
        sharedPreferences.edit().putLong(L.DISPLAY_BIOMETRIC_TUTO, L.DEFAULT_MISSING_VALUE).apply()
    }

    // Stores the biometric-activated flag that isBiometricActivated reads.
    override fun setBiometricActivated(activated: Boolean) {
        sharedPreferences.edit().putBoolean(L.SP_BIOMETRIC_ACTIVATED_KEY, activated).apply()
    }
}
