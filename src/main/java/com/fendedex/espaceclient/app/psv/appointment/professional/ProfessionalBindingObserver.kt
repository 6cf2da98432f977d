/*
 * Collects the adapter's query stream while the lifecycle owner is at least STARTED. For each
 * query it clears the first field's error and resets the second field: it hides the delete button
 * and error text, restores the cerulean_blue tint and removes the icons. Only then does it hand
 * the query to the callback.
 */
package com.fendedex.espaceclient.app.psv.appointment.professional

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import binding.FocusableFieldBinding
import com.fendedex.espaceclient.R
import app.search.SearchResultAdapter

class ProfessionalBindingObserver (
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SearchResultAdapter,
    private val binding: FocusableFieldBinding,
    private val secondBinding: FocusableFieldBinding,
    private val context: Context,
    private val onSuggestionSelected: (query: String) -> Unit,
) {
    /**
     * Suspends until the owner's lifecycle is destroyed, so launch it once from a coroutine;
     * collection is cancelled on STOP and restarted on START.
     */
    suspend fun observe() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.queries.collect { query ->
                binding.errorText.visibility = View.GONE
                secondBinding.deleteButton.visibility = View.GONE
                secondBinding.errorText.visibility = View.GONE
                secondBinding.input.backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    R.color.cerulean_blue
                )
                secondBinding.input.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null
                )
                // Runs after the reset, so the callback sees the second field already cleared.
                onSuggestionSelected(query)
            }
        }
    }
}
