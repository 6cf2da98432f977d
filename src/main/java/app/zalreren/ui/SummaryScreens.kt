/*
 * Renders a summary block: SummarySection pads its content and shows either TooltipSection or
 * SummaryCard, chosen by showTooltip. SummaryCard hands a header from render, two
 * showCoverageDetails blocks and showSummary to one Layout whose OverlappingRowMeasurePolicy
 * stacks them top to bottom, each pulled up over the previous one by OVERLAP_PX. TooltipSection
 * keeps a remembered checked flag that GoodNewsContent sets and SheetPanel receives and can also
 * set. The no-op callback objects serve only as default parameter values.
 */
package app.zalreren.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.benefits.model.Advantage
import app.zalreren.views.GradientShape
import app.zalreren.views.GradientSurface
import app.summary.showSummary
import app.summary.SheetPanel
import app.summary.render
import app.summary.showCoverageDetails
import com.fendedex.espaceclient.R

/**
 * Raw pixels, not dp, so the visible overlap shrinks on denser screens; measure and placement both
 * subtract it and must keep using the same value or the reported height will not match where
 * children end.
 */
private const val OVERLAP_PX = 50

@Composable
fun SummarySection(
    title: String?,
    summaryTitle: String,
    isPrimary: Boolean,
    isSelected: Boolean,
    simulation: SimulationUiResult?,
    onClick: () -> Unit = NoOpUnitAction,
    details: Map<String, String>? = null,
    iconRes: Int? = null,
    tooltipText: String? = null,
    isVisible: Boolean,
    showTooltip: Boolean,
    iconId: Int,
    advantage: Advantage? = null,
    onLink: (String) -> Unit = IgnoreLinkCallback,
    onSubmit: (String) -> Unit = IgnoreAnchorCallback,
    links: Map<String, Pair<String?, (String) -> Unit>>? = null,
) {
    Box(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
        // When showTooltip is true the card is not composed, and only tooltipText, advantage and
        // onLink are used.
        if (showTooltip) {
            TooltipSection(
                tooltipText,
                advantage,
                onLink
            )
        } else {
            // SummarySection always passes its own callbacks, so SummaryCard's defaults apply only
            // when SummaryCard is called directly.
            SummaryCard(
                title = title,
                summaryTitle = summaryTitle,
                isPrimary = isPrimary,
                isSelected = isSelected,
                isVisible = isVisible,
                simulation = simulation,
                onClick = onClick,
                details = details,
                tooltipText = tooltipText,
                iconRes = iconRes,
                iconId = iconId,
                onLink = onLink,
                onSubmit = onSubmit,
                links = links
            )
        }
    }
}

@Composable
fun SummaryCard(
    title: String?,
    summaryTitle: String,
    isPrimary: Boolean,
    isSelected: Boolean,
    isVisible: Boolean,
    simulation: SimulationUiResult?,
    onClick: () -> Unit = NoOpAction,
    details: Map<String, String>? = null,
    tooltipText: String? = null,
    iconRes: Int? = null,
    iconId: Int,
    onLink: (String) -> Unit = IgnoreTextCallback,
    onSubmit: (String) -> Unit = IgnoreSubmitCallback,
    links: Map<String, Pair<String?, (String) -> Unit>>? = null,
) {
    // Call order inside content sets vertical order, because the policy places children in list
    // order: the header comes first and the summary comes last, and each child is drawn over the
    // lower part of the one before.
    Layout(
        content = {
            render(title, simulation?.coutTotal, isPrimary, isVisible, summaryTitle, onClick, onSubmit, links)
            val baseColors = listOf(
                colorResource(R.color.mosque),
                colorResource(R.color.allports)
            )
            showCoverageDetails(
                simulation?.coutSecu,
                baseColors,
                painterResource(R.drawable.ic_assurance_maladie_logo),
                74,
                32
            )
            val secuColors = listOf(
                colorResource(R.color.corail),
                colorResource(R.color.burning_orange)
            )
            showCoverageDetails(
                simulation?.coutMH,
                secuColors,
                painterResource(iconId),
                90,
                24,
                details = details
            )
            showSummary(
                simulation?.resteACharge,
                simulation?.economie,
                title,
                isSelected,
                tooltipText,
                simulation?.advantage,
                iconRes,
                onLink
            )
        },
        measurePolicy = OverlappingRowMeasurePolicy
    )
}

/**
 * Default onClick of SummaryCard.
 */
object NoOpAction : ()->Unit {
    override fun invoke() {
    }
}

/**
 * Default onLink of SummarySection.
 */
object IgnoreLinkCallback : (String)->Unit {
    override fun invoke(it: String) {
    }
}

/**
 * Default onSubmit of SummarySection.
 */
object IgnoreAnchorCallback : (String)->Unit {
    override fun invoke(it: String) {
    }
}

@Composable
fun TooltipSection(
    text: String? = null,
    advantage: Advantage? = null,
    onChanged: (String) -> Unit = IgnoreStringCallback,
) {
    // Starts false and is kept only while TooltipSection stays in composition, so it resets to
    // false after a configuration change.
    var checked by remember { mutableStateOf(false) }
    Box {
        val colors = listOf(
            colorResource(R.color.caribbean_green),
            colorResource(R.color.aero_blue)
        )
        GradientSurface(
            Modifier.fillMaxWidth(),
            colors,
            GradientShape.ROUNDED_RIGHT,
            0.dp,
            true,
            false,
            {
                // Material text and icons inside read LocalContentColor, so they pick up this
                // color without it being passed down.
                CompositionLocalProvider(
                    LocalContentColor provides colorResource(R.color.big_stone_blue)
                ) {
                    GoodNewsContent(text, { checked = it })
                }
            }
        )
        // The panel exists only when text is non-null; because it is composed after the surface,
        // it draws above it at the bottom start, taking half the height the Box allows.
        text?.let {
            SheetPanel(
                Modifier.align(Alignment.BottomStart).fillMaxWidth().fillMaxHeight(0.5f),
                advantage,
                onChanged,
                it,
                checked,
                { checked = it }
            )
        }
    }
}

// Stacks the children vertically, each one overlapping the previous by OVERLAP_PX.
object OverlappingRowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        // Every child gets the parent's constraints unchanged, so none is narrowed to fit the
        // others.
        val placeables = measurables.map { it.measure(constraints) }
        // One overlap is subtracted per child after the first; with no children the height is
        // 0.
        val totalHeight = placeables.sumOf { it.height } - ((placeables.size - 1).coerceAtLeast(0) * OVERLAP_PX)
        // The width is that of the widest child, kept within the constraints.
        val totalWidth = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        // For example, children 100, 80 and 60 px tall give 240 - 2 × 50 = 140 px, and placement
        // puts them at y 0, 50 and 80.
        return layout(totalWidth, totalHeight, placementBlock = OverlappingRowPlacement(placeables))
    }

    /**
     * Holds the placeables from one measure pass, so the shared policy object itself keeps no
     * state.
     */
    class OverlappingRowPlacement(private val placeables: List<Placeable>) : Function1<PlacementScope, Unit> {
        override fun invoke(layout: PlacementScope) {
            var currentY = 0
            // x is always 0, so narrower children sit at the start edge, which placeRelative
            // mirrors in right-to-left layouts.
            placeables.forEach { placeable ->
                with(layout) { placeable.placeRelative(x = 0, y = currentY) }
                // Stepping by height minus the overlap matches the one-overlap-per-gap subtraction
                // in measure.
                currentY += placeable.height - OVERLAP_PX
            }
        }
    }
}

/**
 * Default onClick of SummarySection.
 */
object NoOpUnitAction : ()->Unit {
    override fun invoke() {
    }
}

/**
 * Default onLink of SummaryCard.
 */
object IgnoreTextCallback : (String)->Unit {
    override fun invoke(it: String) {
    }
}

/**
 * Default onChanged of TooltipSection, handed to SheetPanel.
 */
object IgnoreStringCallback : (String)->Unit {
    override fun invoke(it: String) {
    }
}

/**
 * Default onSubmit of SummaryCard.
 */
object IgnoreSubmitCallback : (String)->Unit {
    override fun invoke(it: String) {
    }
}
