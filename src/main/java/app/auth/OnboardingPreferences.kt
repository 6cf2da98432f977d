package app.auth

import android.content.SharedPreferences

class OnboardingPreferences
constructor(
    private val sharedPreferences: SharedPreferences
) : SwitchControl {

    private object L {
        const val SP_ONBOARDING_DONE_KEY = "SP_ONBOARDING_DONE_KEY"
    }

    override fun isEnabled(): Boolean =
        sharedPreferences.getBoolean(L.SP_ONBOARDING_DONE_KEY, false)

    // Only ever writes true; it never turns the onboarding-done flag back off.
    override fun markOnBoardingDone() {
        sharedPreferences
            .edit()
            .putBoolean(L.SP_ONBOARDING_DONE_KEY, true)
            .apply()
    }
}
