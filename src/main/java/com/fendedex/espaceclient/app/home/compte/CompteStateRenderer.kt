/*
 * Turns each account state from the view model into screen updates on the fragment's binding. The
 * empty state shows flipper child 1. A loaded state shows child 0 and fills the account cards from
 * its UiAccount. The renderer observes compteState on the fragment's view lifecycle, so it assumes
 * binding is set whenever it runs. The main insured sees the settings button, the infos card and
 * the own-account titles, while any other member gets the alternate titles and those views hidden.
 */
package com.fendedex.espaceclient.app.home.compte

import app.account.UiAccount
import android.graphics.Color
import android.view.View
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.HomeCompteFragment.Companion.navigateToBeneficiaire
import app.listeners.ClickDispatcher
import app.ui.clicks.ClickDispatcher as CouvertureClickDispatcher
import xc.setStyledText

class CompteStateRenderer(private val fragment: HomeCompteFragment) : Function1<HomeCompteViewModel.CompteState, kotlin.Unit> {

    override fun invoke(state: HomeCompteViewModel.CompteState) {
        when {
            state == HomeCompteViewModel.CompteState.EmptyState ->
                fragment.binding!!.flipper.displayedChild = 1
            state is HomeCompteViewModel.CompteState.LoadedState -> {
                fragment.binding!!.flipper.displayedChild = 0
                renderCompteState(state.uiCompte)
            }
        }
    }

    private fun renderCompteState(uiAccount: UiAccount) {
        fragment.binding!!.apply {
            compteUserBadge.bindBeneficiaire(uiAccount.beneficiaire, 0)
            // mutate() gives this card its own drawable state, so the tint does not reach other
            // views sharing the background, and parseColor throws if the colour string cannot be
            // parsed.
            compteUserCard.background.mutate().setTint(Color.parseColor(uiAccount.userColorBackground))
            compteUserName.text = uiAccount.userName
            // The second argument is the length of the label alone, which is the offset where the
            // label ends inside the joined label-space-number text.
            compteUserNumero.setStyledText(
                fragment.requireContext(),
                fragment.getString(R.string.home_compte_numero).length,
                "${fragment.getString(R.string.home_compte_numero)} ${uiAccount.userNumAdherent}"
            )
            compteUserStatus.text = uiAccount.userStatus
            compteInfosSubtitle.text = uiAccount.userInfos
            compteRibSubtitle.text = uiAccount.userIban
            compteSecuSubtitle.text = uiAccount.userGaranties

            compteSettings.visibility =
                if (uiAccount.assurePrincipal) View.VISIBLE else View.GONE

            compteInfosTitle.setText(
                when {
                    uiAccount.assurePrincipal -> R.string.home_compte_infos
                    else -> R.string.home_compte_infos_other
                }
            )

            compteRibTitle.setText(uiAccount.userIbanTitle)

            compteSecuTitle.setText(
                when {
                    uiAccount.assurePrincipal -> R.string.home_compte_secu
                    else -> R.string.home_compte_secu_other
                }
            )

            // Listeners are set again on every render, so each click uses the UiAccount of the
            // latest state.
            compteSecuCard.setOnClickListener(CouvertureClickDispatcher(1, fragment, uiAccount))

            compteInfosCard.visibility = if (uiAccount.assurePrincipal) View.VISIBLE else View.GONE

            // Opens the personal-informations screen.
            compteInfosCard.setOnClickListener(ClickDispatcher(18, fragment))

            compteRibCard.setOnClickListener { fragment.navigateToBeneficiaire(uiAccount) }
        }
    }

}
