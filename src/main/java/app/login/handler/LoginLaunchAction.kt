package app.login.handler

/** The biometric prompt's success callback for [sheet]: hands the success on to its login view model. */
class LoginLaunchAction(private val sheet: ReauthBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.loginViewModel.handleBiometricSuccess()
    }
}
