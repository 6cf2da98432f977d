/*
 * Renders the confirmation destination of the respond flow by filling a ConfirmationView from
 * three string resources and giving its button a ConfirmationDismissAction built from the same
 * fragment, arguments and host view.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.ConfirmationView

@Composable
internal fun ConfirmationContent(
    fragment: SelteVoFragment,
    params: SelteVoArgs,
    composeView: ComposeView
) {
    // Title, subtitle and button label are passed by position; only the action is named.
    ConfirmationView(
        stringResource(R.string.demand_detail_confirmation_title),
        stringResource(R.string.demand_detail_confirmation_subtitle),
        stringResource(R.string.demand_detail_confirmation_cta_label),
        ctaAction = ConfirmationDismissAction(fragment, params, composeView)
    )
}
