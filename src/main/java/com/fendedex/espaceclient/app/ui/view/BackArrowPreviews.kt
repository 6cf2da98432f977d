/*
 * Holds ready-made composable lambdas: a back-arrow icon and a banner illustration preview.
 */
package com.fendedex.espaceclient.app.ui.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R

object BackArrowPreviews {
    /**
     * Decorative back arrow with no content description: a 16dp icon with 16dp padding around it,
     * tinted with whatever content colour encloses it.
     */
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = null,
            modifier = Modifier.padding(16.dp).size(16.dp),
            tint = LocalContentColor.current,
        )
    }

    /**
     * Shows BannerImage with a fixed illustration drawable.
     */
    private val illustrationPreview: @Composable () -> Unit = {
        BannerImage(painter = painterResource(R.drawable.il_pdd_persistance_droits))
    }
}
