/*
 * Holds composable lambdas for the respond screen: the message hint text, and a private sample
 * that renders RespondContent with its own remembered message state and one empty document slot.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.respond

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.fendedex.espaceclient.R

object RespondComposables {
    /**
     * The string resource is resolved when the lambda runs, so it has to be invoked from inside a
     * composable, and it takes the current MaterialTheme typography.
     */
    val messageHintContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.demand_detail_respond_message_hint),
            style = MaterialTheme.typography.subtitle2
        )
    }

    // Sample content with an empty message and a single empty document slot
    private val sampleRespondContent: @Composable () -> Unit = {
        val (message, onMessageChange) = remember { mutableStateOf("") }
        RespondContent(
            message = message,
            onMessageChange = onMessageChange,
            documents = listOf(null)
        )
    }
}
