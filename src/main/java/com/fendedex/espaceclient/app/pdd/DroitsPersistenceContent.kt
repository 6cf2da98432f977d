/*
 * Shows the persistence-of-rights illustration as a banner whose click runs a
 * LandingNavigationAction.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.BannerImage

@Composable
fun DroitsPersistenceContent(
    viewModel: PddNavHost,
    onDismiss: () -> Unit,
) {
    val painter = painterResource(id = R.drawable.il_pdd_persistance_droits)
    val actionModifier =
        remember(viewModel, onDismiss) {
            LandingNavigationAction(viewModel, onDismiss)
        }
    BannerImage(
        painter = painter,
        onClick = actionModifier,
    )
}
