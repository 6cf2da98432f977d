/*
 * Draws a row of flow steps spread evenly across the full width, one icon-over-label column per
 * step. The step whose index equals currentStep is highlighted.
 */
package breadcrumb

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The steps of a flow side by side, each an icon over its label (string and drawable ids); the
 * step at [currentStep] stands out, the others are dimmed.
 */
@Composable
fun Breadcrumb(modifier: Modifier, steps: List<Pair<Int, Int>>, currentStep: Int) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // Each pair is read as (label string id, icon drawable id). With three steps and
        // currentStep 1, the middle column is drawn opaque and bold while the other two are at
        // half opacity. A currentStep outside 0 until size dims every step.
        steps.forEachIndexed { index, (label, icon) ->
            val current = index == currentStep
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.alpha(if (current) 1f else 0.5f)
            ) {
                Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(32.dp))
                Text(stringResource(label), fontWeight = if (current) FontWeight.Bold else FontWeight.Normal)
            }
        }
    }
}
