package com.fendedex.espaceclient.app.psv.appointment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState

import breadcrumb.Breadcrumb

/**
 * Body that takes PaddingValues and lays out a column with the breadcrumb above
 * AppointmentNavHost.
 */
class AppointmentContent(
    private val viewModel: AppointmentStepper,
    private val onBack: () -> Unit,
    private val onSubmit: (String, String, String) -> Unit,
    private val onConfirm: (String, String, String, String, String, Boolean) -> Unit,
    private val answer: AppointmentEvent,
    private val changed: Int
): Function3<PaddingValues, Composer, Int, Unit>
{
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int)
    {
        var dirty = p3
        // Mask 14 clear means the caller passed no change info for p1, so the composer is asked: 4
        // if p1 changed, 2 if not.
        if((p3 and 14) == 0)
            dirty = p3 or (if(p2.changed(p1)) 4 else 2)

        // The body is skipped only when the masked flags equal 18 and the composer is skipping.
        // For example, p3 = 0 with p1 unchanged gives 2, so the body runs.
        if((dirty and 91) != 18 || !p2.skipping) {
            // Only the top and bottom insets of p1 are applied; start and end are ignored.
            val modifier = Modifier.fillMaxSize().padding(top = p1.calculateTopPadding(), bottom = p1.calculateBottomPadding())

            // Column holding the breadcrumb above the appointment navigation
            p2.startReplaceableGroup(-483455358)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p2)
            p2.startReplaceableGroup(-1323940314)
            val density = p2.consume(LocalDensity)
            val layoutDirection = p2.consume(LocalLayoutDirection)
            val viewConfiguration = p2.consume(LocalViewConfiguration)
            val factory = ComposeUiNode.Constructor
            val materializer = materializerOf(modifier)
            // invalidApplier throws before any node is created when the applier is not the
            // expected kind.
            if(p2.applier !is Applier<*>)
                invalidApplier()
            p2.startReusableNode()
            // A new layout node is created only while inserting; otherwise the existing node is
            // reused.
            if(p2.inserting)
                p2.createNode(factory)
            else
                p2.useNode()
            p2.disableReusing()
            // These setters run between disableReusing and enableReusing.
            Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p2).set(density, ComposeUiNode.SetDensity)
            Updater<ComposeUiNode>(p2).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater<ComposeUiNode>(p2).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            p2.enableReusing()
            materializer(SkippableUpdater(p2), p2, 0)
            p2.startReplaceableGroup(2058660585)
            p2.startReplaceableGroup(-1163856341)

            val breadcrumbModifier = Modifier.padding(top = 32.dp)

            // Breadcrumb steps, remembered once
            p2.startReplaceableGroup(247156619)
            p2.startReplaceableGroup(-492369756)
            var steps = p2.rememberedValue()
            // viewModel.steps is read only while the slot is empty; later compositions reuse the
            // stored value.
            if(steps == Composer.Empty) {
                steps = viewModel.steps
                p2.updateRememberedValue(steps)
            }
            p2.endReplaceableGroup()
            val list = steps as List<Pair<Int, Int>>
            p2.endReplaceableGroup()

            // Current step, recomputed when the back stack entry changes
            p2.startReplaceableGroup(1650493094)
            p2.startReplaceableGroup(1776141355)
            val backStackEntry = viewModel.navController.currentBackStackEntryAsState(p2).value
            p2.endReplaceableGroup()
            p2.startReplaceableGroup(1157296644)
            val entryChanged = p2.changed(backStackEntry)
            var currentStepState = p2.rememberedValue()
            // Rebuilt on first composition and whenever the back stack entry changes. Evaluating
            // it also rewrites entries of viewModel.steps.
            if(entryChanged || currentStepState == Composer.Empty) {
                currentStepState = derivedStateOf(BreadcrumbStepsInitializer(viewModel))
                p2.updateRememberedValue(currentStepState)
            }
            p2.endReplaceableGroup()
            val currentStep = ((currentStepState as State<*>).value as Number).toInt()
            p2.endReplaceableGroup()

            Breadcrumb(breadcrumbModifier, list, currentStep, p2, 70, 0)

            // Example: changed = 6 packs to 0x30, because only (6 shl 3) and 0x70 is non-zero.
            AppointmentNavHost(
                viewModel,
                onBack,
                onSubmit,
                onConfirm,
                answer,
                null,
                null,
                p2,
                (changed and 0xe000) or ((changed shl 3) and 0x70) or (changed and 0x380) or (changed and 0x1c00),
                96
            )

            // Ends close groups in reverse order of their starts, with endNode between the inner
            // and outer pairs. Any unmatched start or end breaks the composer's group structure.
            p2.endReplaceableGroup()
            p2.endReplaceableGroup()
            p2.endNode()
            p2.endReplaceableGroup()
            p2.endReplaceableGroup()
        } else
            p2.skipToGroupEnd()
    }
}
