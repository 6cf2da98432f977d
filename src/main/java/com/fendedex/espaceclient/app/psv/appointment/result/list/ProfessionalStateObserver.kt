/*
 * Applies each ProfessionalState to the list fragment and its ValvaTixActivity, as a plain
 * function value passed where an observer callback is wanted. Idle and Loading hide the bounce
 * panel and the lazyViewState fragment, then show the progress animation. Ready updates the scroll
 * listener, logs a tracking event and submits the list. Empty either writes its message into the
 * activity's bounce panel or re-adds the lazyViewState fragment. Error leaves the screen as it is.
 */
package com.fendedex.espaceclient.app.psv.appointment.result.list

import android.view.View


import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity

import professional.ProfessionalListFragment
import professional.ScrollToTopRunnable

class ProfessionalStateObserver(private val fragment: ProfessionalListFragment) :
    Function1<ProfessionalState, Unit> {

    override fun invoke(state: ProfessionalState) {
        val isLoading = state is ProfessionalState.Idle || state is ProfessionalState.Loading

        if (isLoading) {
            // The cast throws if the fragment sits in another activity, and binding!! throws once
            // the fragment's view is gone.
            val parentActivity = fragment.requireActivity() as ValvaTixActivity
            parentActivity.binding.bounceContent.contentBounce.visibility = View.GONE

            parentActivity.supportFragmentManager.beginTransaction().apply {
                hide(fragment.lazyViewState.value)
                commit()
            }
            fragment.binding!!.progressView.animationView.visibility =
                View.VISIBLE
        } else if (state is ProfessionalState.Ready) {
            // The page number and last-page flag from the response go into the scroll listener,
            // and its isLoading is reset a few lines below.
            fragment.scrollListener.let {
                it.currentPage = state.numberPage
                it.isLastPageReached = state.lastPage
            }

            val professionals = state.response.toMutableList()
            val binding = fragment.binding!!

            fragment.scrollListener.isLoading = false
            // The label joins the list size and the last id, e.g. 50 items ending with id X give
            // "50_X". last() needs a non-empty list, which Ready always has when
            // fetchProfessionals emits it.
            fragment.tracker?.logInteractionWithScreen(
                eventName = "interaction",
                screenTag = 113,
                category = "outil_parcours_soin_de_ville",
                label = "${professionals.size}_${professionals.last().id}",
                action = "Resultat_medecin"
            )
            binding.progressView.animationView.visibility =
                View.GONE

            // A new list is submitted each time because Ready carries the view model's own growing
            // list. Pages are numbered from 1: the first one brings the list back to its top.
            fragment.adapter.submitList(
                professionals,
                ScrollToTopRunnable(state.numberPage - 1, fragment)
            )
        } else if (state is ProfessionalState.Empty) {
            val resource = state.resource
            val viewModel = fragment.viewModel
            val specialityCode =
                fragment.requireActivity().intent.getStringExtra("speciality_key")
            // The code comes from the activity's "speciality_key" extra. A null professionalList
            // makes the comparison false and leads to the fragment branch.
            val isSpecialitiesListContainSpeciality =
                viewModel.professionalList?.any { it.key == specialityCode } == true

            if (isSpecialitiesListContainSpeciality) {
                val parentActivity = fragment.requireActivity() as ValvaTixActivity
                parentActivity.binding.bounceContent.contentBounce.visibility = View.VISIBLE
                parentActivity.binding.bounceContent.bounceMessage.setText(
                    fragment.getString(resource),
                )
            } else {
                // Removing then adding in one transaction re-attaches the lazyViewState fragment
                // under emptyResultContainer with the "empty_list_tag" tag.
                fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                    remove(fragment.lazyViewState.value)
                    add(
                        R.id.emptyResultContainer,
                        fragment.lazyViewState.value,
                        "empty_list_tag"
                    )
                    commit()
                }
            }
        }
    }
}
