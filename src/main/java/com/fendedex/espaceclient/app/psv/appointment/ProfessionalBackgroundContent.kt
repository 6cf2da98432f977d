package com.fendedex.espaceclient.app.psv.appointment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.BannerScreen

internal class ProfessionalBackgroundContent(
    private val dependencies: AppointmentStepper,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        //region val 
        val painterResource = painterResource(id = R.drawable.bg_professional)
        //endregion val 
        //region BannerScreen 
        BannerScreen(
            backgroundProfile = painterResource,
            onBack =
            {
                val previousRoute = dependencies.navController.l()
                if (previousRoute == null) {
                    // When l() returns null the host onBack runs; otherwise r() is called on
                    // navController and onBack is skipped.
                    onBack()
                } else
                    dependencies.navController.r()
            }
        )
        //endregion BannerScreen 
    }
}
