/*
 * Draws each DevisViewModel state on the quote summary screen. LoadingState shows the loader.
 * Success hides it and fills in the amounts, the beneficiary line, the organism logo, the validity
 * date, the download and folder listeners, and a horizontally snapping card carousel with one
 * indicator tab per card. SuccessPdf hides the loader and, when the fetch succeeded, opens the PDF
 * from the public Downloads folder through a FileProvider URI. Every branch force-unwraps
 * fragment.binding, so states must arrive only while the view exists.
 */
package com.fendedex.espaceclient.app.home.suivi.devis

import app.listeners.ClickDispatcher as FragmentClickListener
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.clicks.ClickDispatcher
import com.fendedex.espaceclient.R
import app.compte2.ComptePageClickListener
import app.devis.hilt.BottomListItem
import app.devis.hilt.DevisBottomAdapter
import app.devis.hilt.DevisScrollListener
import app.devis.hilt.SendDevisAction
import app.auth.FileResult
import app.documents.Site
import app.ui.DateUtil
import java.io.File

class DevisObserver(private val fragment: DevisFragment) : (DevisViewModel.DevisState) -> Unit {

    override fun invoke(state: DevisViewModel.DevisState) {
        if (state is DevisViewModel.DevisState.Success) {
            val devisDetail = state.devisDetail

            val binding = fragment.binding!!
            // The loader shown by LoadingState is hidden once the data is here.
            binding.devisLoader.visibility = View.GONE

            // Main container
            binding.analyseText.text = fragment.getString(R.string.devis_analyse, devisDetail.titre)

            // Both amounts go through the fragment's numberFormat and fill the two placeholders of
            // a single string.
            binding.amountChargeText.text = fragment.getString(R.string.devis_amount_charge,
                    fragment.numberFormat.format(devisDetail.resteAPayer),
                    fragment.numberFormat.format(devisDetail.totalDepense))
            // The count is passed twice: once to pick the plural form and once as the format
            // argument; with 3 acts the plural form is chosen and 3 is printed.
            binding.careCountText.text = fragment.resources.getQuantityString(R.plurals.devis_count_care, devisDetail.actes.size, devisDetail.actes.size)
            // An empty raisonSocialPs gives the beneficiary-only text; otherwise the
            // practitioner's name is added as a second argument.
            binding.userText.text = if (devisDetail.raisonSocialPs.isEmpty()) {
                fragment.getString(R.string.devis_user, devisDetail.beneficiaire)
            } else {
                fragment.getString(R.string.devis_user_doctor, devisDetail.beneficiaire, devisDetail.raisonSocialPs)
            }
            // Zero or one act gives the singular label, and two or more give the plural label.
            binding.totalSpendingLabel.setText(if (devisDetail.actes.size > 1) R.string.devis_total_spending_many else R.string.devis_total_spending_one)
            binding.totalEurosText.text = fragment.getString(R.string.devis_euros, fragment.numberFormat.format(devisDetail.totalDepense))

            // Devis tabs
            val devisTabs = binding.devisTabs
            // A total above zero picks devis_euros_minus, while zero or below picks devis_euros;
            // totalMH further down follows the same rule.
            devisTabs.securiteSocialeText.text = fragment.getString(if (devisDetail.totalSecuriteSociale > 0) R.string.devis_euros_minus else R.string.devis_euros,
                    fragment.numberFormat.format(devisDetail.totalSecuriteSociale)
            )
            devisTabs.autresMutuellesContainer.visibility = View.GONE

            // First tab onglet Malakoff
            devisTabs.logo.setImageResource(when (devisDetail.site) {
                Site.MUTUELLE_SIANTE -> R.drawable.ic_malakoff_logo_with_name
                Site.IPSEC -> R.drawable.ic_ipsec_logo_white
                Site.MUTUELLE_MOBILITE -> R.drawable.ic_mobilite_mutuelle_logo_white
                Site.TOUT_MALAKOFF -> R.drawable.ic_malakoff_logo_with_name
                Site.TOUT_MALAKOFF_PLEIADES -> R.drawable.ic_malakoff_logo_with_name
            })
            devisTabs.totalMhText.text = fragment.getString(if (devisDetail.totalMH > 0) R.string.devis_euros_minus else R.string.devis_euros,
                fragment.numberFormat.format(devisDetail.totalMH)
            )

            // The params are changed and then assigned back, because assigning layoutParams is
            // what makes the view lay itself out again with the new height.
            val cardParams = devisTabs.malakoffContainer.layoutParams
            cardParams.height = fragment.resources.getDimensionPixelSize(R.dimen.capsuleDetailSizeBig)
            devisTabs.malakoffContainer.layoutParams = cardParams

            devisTabs.malakoffDate.visibility = View.VISIBLE
            devisTabs.malakoffDate.text = fragment.getString(R.string.devis_avaible_until, DateUtil.DateFormatter.reformatDate(devisDetail.dateValidite))
            devisTabs.malakoffResteText.text = fragment.getString(R.string.devis_euros, fragment.numberFormat.format(devisDetail.resteAPayer))

            // Download
            binding.devisDownload.visibility = if (devisDetail.documentDisponible) View.VISIBLE else View.GONE
            binding.downloadButton.setOnClickListener(ClickDispatcher(4, fragment, devisDetail))

            // Folder
            binding.folderNumberText.text = fragment.getString(R.string.devis_folder_number, fragment.devisId)
            binding.folderNumberText.setOnClickListener(FragmentClickListener(26, fragment))

            // A view holds only one click listener, so this is the listener that handles taps on
            // the download container.
            binding.devisDownload.setOnClickListener(ComptePageClickListener(9, fragment, devisDetail))

            // Bottom container
            val bottomAdapter = DevisBottomAdapter()
            val layoutManager = LinearLayoutManager(fragment.requireContext()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.recyclerView.apply {
                this.layoutManager = layoutManager
                adapter = bottomAdapter
            }
            // The snap helper makes the horizontal list settle on exactly one card after each
            // fling, as a pager would.
            PagerSnapHelper().apply {
                attachToRecyclerView(binding.recyclerView)
            }
            // Cards are added in display order: the no-send card only for TP-origin quotes, the
            // care question card always, and the many-questions card when the condition below
            // holds.
            mutableListOf<BottomListItem>().apply {
                // DevisNoSend
                if (devisDetail.isOrigineDevisTP) {
                    add(BottomListItem(title = fragment.getString(R.string.devis_card_no_send_title),
                        subtitle = R.string.devis_card_no_send_subtitle))
                }
                // DevisSoinQuestion
                add(BottomListItem(
                    title = fragment.getString(R.string.devis_card_soins_title),
                    subtitle = R.string.devis_card_soins_subtitle,
                    link = fragment.getString(R.string.devis_card_soins_link),
                    action = SendDevisAction(fragment)
                ))
                // DevisManyQuestion
                if ((!devisDetail.isOrigineDevisTP && devisDetail.beneficiaire.isNotEmpty())
                    || !devisDetail.isOrigineDevisTP || devisDetail.totalSecuriteSociale == 0f) {
                    // The condition reduces to "not TP-origin, or totalSecuriteSociale equal to
                    // 0f": for a TP-origin quote with a reimbursement of 12.5, this card is left
                    // out.
                    add(BottomListItem(
                        title = fragment.getString(R.string.devis_card_many_title),
                        subtitle = R.string.devis_card_many_subtitle
                    ))
                }
                // The list is complete at this point, so the adapter, the tabs and the scroll
                // listener all see the same 1 to 3 cards.
                bottomAdapter.submitList(this)
                // One indicator tab is added per card, so tab positions match card positions.
                forEach { _ ->
                    binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                        customView = fragment.layoutInflater.inflate(R.layout.devis_indicator_tab_view, null) as FrameLayout
                    })
                }
                // The scroll listener gets the fragment and the same card list the adapter shows.
                val scrollListener = DevisScrollListener(fragment, this)
                binding.recyclerView.addOnScrollListener(scrollListener)
            }
        } else if (state is DevisViewModel.DevisState.LoadingState) {
            // Loading only shows the loader and leaves the rest of the screen as it was.
            fragment.binding!!.devisLoader.visibility = View.VISIBLE
        } else if (state is DevisViewModel.DevisState.SuccessPdf) {
            val pdfResponse = state.pdfResponse
            fragment.binding!!.devisLoader.visibility = View.GONE
            // Any FileResult other than Success only hides the loader and shows nothing else.
            if (pdfResponse is FileResult.Success) {
                // The path is rebuilt from the public Downloads directory and the returned
                // fileName, so the file has to be saved there under that exact name.
                val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), pdfResponse.fileName)

                // The authority is the package name followed by ".provider", and it must match a
                // FileProvider declared in the manifest.
                val uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireActivity().packageName + ".provider", file)
                // Open the file
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = uri
                // The read grant lets the viewer app open the content URI without having storage
                // access of its own.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                // startActivity throws when no activity handles the intent, and every exception is
                // caught here and turned into a snackbar.
                try {
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    // No app can open the PDF
                    fragment.showSnackbar(R.string.devis_pdf_reader)
                }
            }
        }
    }

}
