package com.fendedex.espaceclient.app.psv.appointment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.BannerImage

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
        BannerImage(
            painter = painterResource,
            onClick =
            {
                val previousRoute = dependencies.navController.previousBackStackEntry
                if (previousRoute == null) {
                    // Without a previous step the host onBack runs; otherwise the step is popped
                    // and onBack is skipped.
                    onBack()
                } else
                    dependencies.navController.popBackStack()
            }
        )
        //endregion BannerScreen 
    }
}
