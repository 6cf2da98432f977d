/*
 * Reacts to a contracts state by writing the contract count into the subtitle and attaching a
 * click listener to the motion layout; any non-success state leaves both untouched.
 */
package com.fendedex.espaceclient.app.home.compte.couverture

import com.fendedex.espaceclient.R
import app.ui.listeners.ClickHandler

internal class ContractCountHandler(
        private val fragment: CompteCouvertureFragment
) : Function1<CompteCouvertureViewModel.ContractsState, Unit> {

    override fun invoke(state: CompteCouvertureViewModel.ContractsState) {
        if (state !is CompteCouvertureViewModel.ContractsState.ContractsSuccess)
            return

            fragment.binding!!.subtitleView.run {
                // The list size is the format argument, so three contracts give the string
                // formatted with 3.
                text = fragment.getString(R.string.contract_button, state.contracts.size)
            }

        // Each success state sets a new listener, replacing the previous one.
        fragment.binding!!.motionLayout.setOnClickListener(ClickHandler(14, fragment))
    }
}
