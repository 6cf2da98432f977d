/*
 * Gives the same BannerImage content as MedecinIconHolder, but the object is internal, so only
 * this module can reach it.
 */
package app.visio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.BannerImage

internal object MedecinIconHolderAlt {
    @JvmField
    val medecinIconContentAlt: @Composable () -> Unit = {
        BannerImage(
            icon = painterResource(R.drawable.ic_psv_medecin),
            hasMarginTop = false
        )
    }
}
