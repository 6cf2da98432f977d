/*
 * Acts as a function object that takes each RibResult and writes its UIRib into the fragment's
 * binding. It sets the header, subtitle and card titles, shows or hides the status, pen, second
 * card and group, fills the titulaire, IBAN and BIC fields, and attaches click listeners to both
 * cards. It reads fragment.binding with !!, so it must run only while the fragment's view exists.
 */
package com.fendedex.espaceclient.app.home.compte.rib

import android.view.View
import com.fendedex.espaceclient.R
import app.compte2.ComptePageClickListener
import jalvovex.CompteRibClickListener
import xc.setStyledText

class CompteRibRenderer(
    private val fragment: CompteRibFragment,
) : (CompteRibViewModel.RibResult) -> Unit {

    override fun invoke(result: CompteRibViewModel.RibResult) {
        when (result) {
            is CompteRibViewModel.RibResult.Success -> {
                val uiRib = result.uiRib
                with(fragment.binding!!) {
                    ribHeader.setText(uiRib.ribTitle)
                    // A statusBic of 2 replaces the subtitle with styled blocked text; any other
                    // status picks the subtitle from assurePrincipal.
                    if (uiRib.statusBic == 2)
                        ribSubtitle.setStyledText(
                            fragment.requireContext(),
                            51,
                            fragment.getString(R.string.compte_rib_subheader_blocked)
                        )
                    else
                        ribSubtitle.setText (
                            if (uiRib.assurePrincipal) R.string.compte_rib_subheader else R.string.compte_rib_subheader_other
                        )
                    ribSecondCardTitle.setText(
                        if (uiRib.assurePrincipal) R.string.compte_rib_prelevement else R.string.compte_rib_his_prelevement
                    )
                    // A firstType of 1 wins over assurePrincipal; the ViewModel turns a type of 0
                    // or a missing type into 1, so such a RIB gets the compte_rib_all title.
                    ribFirstCardTitle.setText(
                        when {
                            uiRib.firstType == 1 -> R.string.compte_rib_all
                            uiRib.assurePrincipal -> R.string.compte_rib_remboursement
                            else -> R.string.compte_rib_his_remboursement
                        }
                    )
                    // Example: assurePrincipal true with statusBic 0 shows the pen; statusBic 1
                    // hides the pen and shows ribStatus instead; statusBic 2 hides both.
                    val showRibFirstCardPen = uiRib.assurePrincipal && uiRib.statusBic != 1 && uiRib.statusBic != 2
                    ribStatus.visibility = if (uiRib.statusBic == 1) View.VISIBLE else View.GONE
                    ribFirstCardPen.visibility = if (showRibFirstCardPen) View.VISIBLE else View.GONE
                    ribFirstCardTitulaire.setText(uiRib.firstTitulaire)
                    ribFirstCardIban.setText(uiRib.firstIban)
                    ribFirstCardBic.setText(uiRib.firstBic)
                    ribSecondCard.visibility = if (uiRib.secondCardVisible) View.VISIBLE else View.GONE
                    ribSecondCardTitulaire.setText(uiRib.secondTitulaire)
                    ribSecondCardIban.setText(uiRib.secondIban)
                    ribSecondCardBic.setText(uiRib.secondBic)
                    // The group is shown only if all three first-card fields are non-empty; with
                    // no RIB at all the ViewModel sets them to "", which hides it.
                    ribGropup.visibility = if (!uiRib.firstTitulaire.isNullOrEmpty() && !uiRib.firstIban.isNullOrEmpty() && !uiRib.firstBic.isNullOrEmpty()) View.VISIBLE else View.GONE
                    // The listener gets the same flag that decided whether the pen is visible.
                    ribFirstCard.setOnClickListener(
                        CompteRibClickListener(
                            showRibFirstCardPen,
                            fragment,
                            uiRib
                        )
                    )
                    // This listener is attached even when the second card is hidden.
                    ribSecondCard.setOnClickListener(
                        ComptePageClickListener(
                            6,
                            fragment,
                            uiRib
                        )
                    )
                }
            }
        }
    }
}
