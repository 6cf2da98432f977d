/*
 * Provides pieces for the demand detail screen: two LazyItemScope lambdas exposed through
 * composable getters, ready to use as lazy list items, and a private preview that feeds fixed
 * sample data into SelteVoContent.
 */
package app.seltevo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import app.documents.GroupedDataInfo
import app.documents.RefundStatus
import com.fendedex.espaceclient.app.ui.view.PieceJointesUI
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.text.font.FontWeight

/**
 * Each read of the getter returns a new lambda; it shows the first resource string, a space, then
 * the second one, padded 24dp on both sides and 16dp on top.
 */
@get:Composable
val DelayNoticeComposable: @Composable() LazyItemScope.() -> Unit
    get() = {
        Text(
            text = buildAnnotatedString {
                val text = "${stringResource(R.string.demand_detail_retard)} ${stringResource(R.string.demand_detail_retard_two)}"
                // Only the part coming from the first string resource gets the font weight
                val styledLength = stringResource(R.string.demand_detail_retard).length
                append(text)
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, styledLength)
            },
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp),
            style = MaterialTheme.typography.body2
        )
    }

/**
 * Adds a fixed 24dp vertical gap as a list item.
 */
@get:Composable
val SpacerComposable: @Composable() LazyItemScope.() -> Unit
    get() = { Spacer(modifier = Modifier.height(24.dp)) }

/**
 * Renders SelteVoContent with hard-coded values: a pending status, one message from RECEPTEUR
 * carrying two attachments, one detail keyed by a string resource id, one grouped session with a
 * date and an amount, and no extra details.
 */
@Composable
private fun DemandPreviewItem() {
    SelteVoContent(
        title = "Demande de remboursement M1914306057 (soins courants)",
        code = "PHA",
        status = RefundStatus.DEMANDE_EN_ATTENTE,
        dateDemande = "12/12/2021",
        dateTraitement = "19/12/2021",
        messages = listOf(
            MessageDemandUI(
                message = "Bonjour",
                date = "05 juin 2022",
                emmeteur = MessageEmitter.RECEPTEUR,
                piecesJointes = listOf(
                    PieceJointesUI("Ordonnance.pdf"),
                    PieceJointesUI("Feuille de soin.doc"),
                )
            )
        ),
        details = mapOf(R.string.demand_detail_demand_date_title to "26/02/2022"),
        piecesJointes = listOf(PieceJointesUI("Ordonnance.pdf")),
        groupedDataInfos = listOf(
            GroupedDataInfo(
                info = mapOf(
                    "Date de la séance" to "01/02/2022",
                    "Montant" to "60 €"
                ), title = "Séance n°1"
            )
        ),
        extraDetails = emptyMap()
    )
}
