/*
 * Routes a row click to one of three adapters, chosen by kind. Kind 0 tracks the beneficiary type
 * and calls onSelected on a BeneficiaryAdapter. Kind 1 reports the index to a SemesterAdapter and
 * redraws it with the new selectedIndex. Any other value calls onRemoveClick on a
 * DocumentsAdapter. target must have the type that matches kind, or the cast throws
 * ClassCastException.
 */
package app.demande.beneficiary

import android.view.View
import app.analytics.wrapper.AnalyticsWrapper
import ui2.DocumentsAdapter
import app.okhttp.ClickTracer
import app.synthesis.SemesterAdapter

internal class ClickDispatcher(private val position: Int, private val kind: Int, private val target: Any) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val active = target as BeneficiaryAdapter
                ClickTracer.onClickEnter(view)
                try {
                    val trackerParam = active.tracker
                    val eventNameParam = AnalyticsWrapper.InteractionEvent.ON_CLIC_HOME_DEMANDE_NATURE
                    val beneficiaryType = if (active.beneficiaires[position].isAssurePrincipal) "utilisateur principal" else "bénéficiaire"
                    trackerParam.trackEvent(eventNameParam, beneficiaryType)
                    active.onSelected(active.beneficiaires[position])
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            1 -> {
                val active = target as SemesterAdapter
                ClickTracer.onClickEnter(view)
                try {
                    active.semesterArrayListener.onIntReceived(position)
                    active.selectedIndex = position
                    // A full refresh rebinds every row, so rows drawn with the old selectedIndex
                    // are updated too.
                    active.notifyDataSetChanged()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            else -> {
                val active = target as DocumentsAdapter
                ClickTracer.onClickEnter(view)
                try {
                    active.onRemoveClick.invoke(position)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

        }
    }

}
