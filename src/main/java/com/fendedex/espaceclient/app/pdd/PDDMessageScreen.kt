/*
 * Lays out a full-screen centred column: the confirmation top bar wired to onBack, the message
 * text, and a full-width advisor contact button wired to onContact. It holds no state, and both
 * actions come from the caller.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.ui.view.LabeledButton

/** A message page of the journey: back arrow, the message, and a button to contact an advisor. */
@Composable
fun PDDMessageScreen(message: String, onBack: () -> Unit, onContact: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        ConfirmationTopBar(onBack)
        // Padded 24 dp on every side and centred, so a long message wraps inside the column.
        Text(
            text = message,
            modifier = Modifier.padding(24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )
        // Only horizontal padding, so it spans the width minus 24 dp on each side, directly under
        // the text.
        LabeledButton(
            text = stringResource(R.string.confirmation_cta_conseiller),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            onClick = onContact
        )
    }
}
