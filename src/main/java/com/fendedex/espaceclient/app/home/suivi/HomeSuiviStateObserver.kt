/*
 * Turns each HomeSuiviState into changes on the fragment's scroll listener, adapter and
 * empty-state container. Success replaces the list and updates the paging flags, Idle clears the
 * list and builds an empty-state view worded by fragment.type, and Loading appends ten placeholder
 * rows. All three branches work on shared fragment state, so a Success or Idle that follows
 * Loading replaces the whole placeholder list.
 */
package com.fendedex.espaceclient.app.home.suivi

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.clicks.ClickDispatcher
import com.google.android.material.button.MaterialButton
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel.HomeSuiviState
import app.documents.ReimbursementStatus
import app.home.suivi.HomeSuiviFragment
import app.listeners.ClickDispatcher2 as ActionDispatcher

class HomeSuiviStateObserver(private val fragment: HomeSuiviFragment) : Function1<HomeSuiviState, Unit> {
    override fun invoke(state: HomeSuiviState) {
        when {
            state is HomeSuiviState.Success -> {
                fragment.scrollListener.isLoading = false
                // A page shorter than ten ends paging: an itemSize of 7 sets the flag, while 10
                // leaves it unset even if the next page turns out empty.
                fragment.scrollListener.isLastPageReached = (state.itemSize < 10)
                // A fresh mutable copy is submitted, not the state's own list.
                fragment.adapter.submitList(state.suiviItems.toMutableList())
                fragment.binding.demandeFetchingEmpty.gone()
            }
            state is HomeSuiviState.Idle -> {
                // Clearing first keeps repeated Idle states from stacking several empty views in
                // the container.
                fragment.binding.demandeFetchingEmpty.removeAllViews()
                fragment.scrollListener.isLastPageReached = true
                // This also drops any loading placeholders still shown.
                fragment.adapter.submitList(emptyList())
                val view =
                    LayoutInflater.from(fragment.requireContext()).inflate(R.layout.view_empty_suivi_layout, null, false)
                val button = view.requireChildView<MaterialButton>(R.id.actionButton)
                val text = view.requireChildView<TextView>(R.id.descriptionText)
                val directButton = view.requireChildView<MaterialButton>(R.id.directButton)
                // The cast assumes the layout's root is a ConstraintLayout and throws otherwise.
                val layout = view as ConstraintLayout
                val guidLineEnd = view.requireChildView<Guideline>(R.id.guidelineEnd)
                val guidLineStart = view.requireChildView<Guideline>(R.id.guidelineStart)
                val requestTextView = view.requireChildView<TextView>(R.id.requestTextView)
                val titleTextView = view.requireChildView<TextView>(R.id.titleTextView)

                // Type 0 selects the refund wording, 1 the quote wording, and any other value,
                // such as 2, the demand wording.
                titleTextView.text = fragment.getString(when (fragment.type) {
                    0 -> R.string.suivi_devis_refund_label
                    1 -> R.string.suivi_devis_devis_label
                    else -> R.string.suivi_devis_demand_label
                })
                text.text = fragment.getString(
                    when (fragment.type) {
                        0 -> R.string.suivi_devis_refund
                        1 -> R.string.suivi_devis_send_devis_label
                        else -> R.string.suivi_devis_refund_question
                    }
                )
                directButton.text = fragment.getString(
                    when (fragment.type) {
                        0 -> R.string.suivi_devis_refund_request
                        1 -> R.string.suivi_devis_send_devis_button
                        else -> R.string.suivi_devis_send_bill
                    }
                )

                // For type 0 this text is hidden, so only types 1 and others use the choice below.
                requestTextView.visibleIf { (fragment.type != 0) }
                requestTextView.text = fragment.getString(
                    if (fragment.type == 1) {
                        R.string.suivi_devis_simulator //if devis
                    } else {
                        R.string.suivi_devis_send_devis
                    }
                ) //if demand

                // Like requestTextView, this button is shown only for types other than 0.
                button.visibleIf { (fragment.type != 0) }
                button.text = fragment.getString(
                    if (fragment.type == 1) {
                        R.string.suivi_devis_simulator_action //if devis
                    } else {
                        R.string.suivi_devis_send_devis_button
                    }
                ) //if demand
                // The two buttons use different dispatcher classes, each given its own code and
                // the fragment.
                directButton.setOnClickListener(ActionDispatcher(19, fragment))
                button.setOnClickListener(ClickDispatcher(21, fragment))
                fragment.binding.demandeFetchingEmpty.addView(layout)
                // This stays visible until a later Success hides it again.
                fragment.binding.demandeFetchingEmpty.visibility = View.VISIBLE
            }
        }
        // Loading matches neither branch above, so it is handled only here.
        if (state is HomeSuiviState.Loading) {
            val notifications = fragment.adapter.currentList.toMutableList()
            // Ten placeholders match the page size; a list of 20 items becomes 30 until the next
            // state replaces it.
            repeat(10) {
                notifications.add(notifications.size, ReimbursementStatus.EmptyStatus)
            }
            fragment.adapter.submitList(notifications)
        }
    }
}

// Fails like a view binding does when the layout lacks a required view
private inline fun <reified T : View> View.requireChildView(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
