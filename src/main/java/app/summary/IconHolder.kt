/*
 * Holds one shared composable lambda that draws the outlined help icon from app resources, tinted
 * with the black color resource and without a content description.
 */
package app.summary

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.fendedex.espaceclient.R

object IconHolder {

    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_outline_help),
            contentDescription = null,
            tint = colorResource(R.color.mine_shaft_black)
        )
    }
}
