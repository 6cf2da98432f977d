/*
 * Holds a composable that draws a BannerImage of the ic_psv_medecin drawable with no top margin;
 * @JvmField exposes it as a plain field to Java.
 */
package app.visio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.BannerImage

object MedecinIconHolder {
    @JvmField
    val medecinIconContent: @Composable () -> Unit = {
        BannerImage(
            icon = painterResource(R.drawable.ic_psv_medecin),
            hasMarginTop = false
        )
    }
}
