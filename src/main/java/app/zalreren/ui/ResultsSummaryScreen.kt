/*
 * Builds the scrollable simulation results screen. From top to bottom it shows a heading, an
 * optional act-group selector, the summary block, optional expandable rows for weighting and act
 * details, a footnote and the guarantees section. The function keeps no state of its own: every
 * value arrives as a parameter and every user action leaves through a callback. The caller
 * therefore owns selection, visibility flags and navigation. Scrolling uses the verticalScroll
 * state of the supplied ScrollResetController, so whoever holds that controller shares the scroll
 * position.
 */
package app.zalreren.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.zalreren.ScrollResetController
import com.fendedex.espaceclient.app.zalreren.rememberScrollResetController
import app.summary.ItemList
import app.summary.GuaranteesSection
import app.summary.showExpandableItem
import app.benefits.model.Ponderation

@Composable
internal fun ResultsSummary(
    scrollResetController: ScrollResetController = rememberScrollResetController(),
    title: String?,
    summaryTitle: String,
    ponderationTitle: String,
    summaryName: Boolean,
    summaryMonthBar: Boolean,
    summaryPriceVisible: Boolean,
    price: SimulationUiResult?,
    onButtonSummary: () -> Unit = {},
    clickItemList: (Int) -> Unit = {},
    isPriceVisible: Boolean,
    onButtonHelp: () -> Unit = {},
    actes: Map<String, String>? = null,
    idSelectedGroupeActes: Int? = null,
    aidAutres: String? = null,
    pondération: Ponderation? = null,
    groupeActes: GroupeActesUiResult? = null,
    summaryCount: Int,
    onPonderationGroupeActes: () -> Unit = {},
    onClickCoverage: (String) -> Unit = {},
    isTarifDetailVisible: Boolean,
    onClickProspect: () -> Unit = {},
    onClickProducts: () -> Unit = {},
    onClickWebSite: () -> Unit = {},
    summaryLink: Boolean = true,
    moreInfo: (String) -> Unit = {},
    mutualsBookmarks: Map<String, Pair<String?, (String) -> Unit>>? = null,
) {
    Column(modifier = Modifier.verticalScroll(scrollResetController.verticalScroll)) {

        Text(
            text = "Résultats pour votre situation",
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )

        // The selector appears only when groupeActes is non-null. Inside run, the this. accesses
        // and unqualified names such as hasHelpItems are looked up on that result first.
        groupeActes?.run {
            val labels = this.groupeActes.orEmpty().map { it.libelleGroupeActe }
            // indexOfFirst gives -1 when no group id matches the selected id, and that -1 is
            // passed on as selectedItem. For example, ids [3, 7] with selection 5 give -1, and a
            // null or empty list also gives -1.
            val selectedIndex =
                this.groupeActes.orEmpty().indexOfFirst { it.idGroupeActe == this.idSelectedGroupeActe }
            ItemList(
                items = labels,
                selectedItem = selectedIndex,
                showDismiss = hasHelpItems,
                onSelect = clickItemList,
                onDismiss = onButtonHelp
            )
        }
        // These arguments are positional, so they must follow SummarySection's parameter order
        // exactly. Swapping two of the same type, such as the Boolean flags, would still compile
        // but send the values to the wrong parameters.
        SummarySection(
            title,
            summaryTitle,
            summaryName,
            summaryMonthBar,
            price,
            onButtonSummary,
            actes,
            idSelectedGroupeActes,
            aidAutres,
            isPriceVisible,
            summaryPriceVisible,
            summaryCount,
            price?.advantage,
            onClickCoverage,
            moreInfo,
            mutualsBookmarks
        )
        // Shown only when a weighting is supplied. Its libelle becomes the row content under
        // ponderationTitle, and the row's button calls onPonderationGroupeActes.
        pondération?.run {
            showExpandableItem(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 36.dp)
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                title = ponderationTitle,
                contentText = this.libelle,
                buttonActionText = onPonderationGroupeActes
            )
        }
        // summaryLink defaults to true, so this act-detail row appears unless the caller passes
        // false. Its button calls onClickProducts.
        if (summaryLink) {
            showExpandableItem(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 36.dp)
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                title = "Voir le détail des actes :",
                contentText = "Inclus/Non inclus",
                buttonActionText = onClickProducts
            )
        }
        // The footnote is always drawn, whether or not any price is visible.
        Text(
            text = "* Tarif moyen constaté avec vos garanties.",
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            color = colorResource(id = R.color.dove_grey),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
        Spacer(modifier = Modifier.weight(1f))
        // isTarifDetailVisible decides whether the table is shown. Table taps go to
        // onClickProspect and FAQ taps go to onClickWebSite.
        GuaranteesSection(
            showTable = isTarifDetailVisible,
            onTableClick = onClickProspect,
            onFaqClick = onClickWebSite,
        )
    }
}
