/*
 * Shows a beneficiary's bank details. The fragment inflates its layout by hand, checks that every
 * required child view exists, and packs the kept ones into a CompteRibBinding. It then asks the
 * view model for the data and passes each emitted result to CompteRibRenderer. The companion
 * helpers open an info sheet or an edit sheet under one shared child-fragment tag, or navigate to
 * the edit pager. The edit flow reports back through onEditDone, and onSheetDismissed re-fetches
 * the data. The binding is only valid between onCreateView and onDestroyView.
 */
package com.fendedex.espaceclient.app.home.compte.rib

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import binding.CompteRibBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText
import javax.inject.Inject
import app.listeners.ViewClickHandler
import app.rib.ui.UIRib
import jalvovex.CompteRibFragmentArgs
import jalvovex.CompteRibFragmentBase
import jalvovex.RibBottomSheet

/**
 * Implements EditDoneListener so an edit sheet can hand control back here. The fragment is set as
 * that listener both when the sheet is created and when it is found again in onViewCreated.
 */
class CompteRibFragment : CompteRibFragmentBase(), CompteRibEditFragment.EditDoneListener {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val viewModel: CompteRibViewModel by viewModels()

    /**
     * Read lazily on first access, so the fragment's arguments must already be set by then;
     * requireArguments throws if they are absent.
     */
    val rcuBeneficiaireId: String by lazy {
        CompteRibFragmentArgs.fromBundle(requireArguments()).idRcuBeneficiaire
    }

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! in this class relies on
     * being called inside that window.
     */
    var binding: CompteRibBinding? = null

    /**
     * Builds the same bundle as the empty-name branch of handleModifyRib: this beneficiary's id,
     * with isRibEmpty set to false.
     */
    override fun onEditDone() {
        findNavController().navigate(
            R.id.editRibPagerAction,
            Bundle().apply {
                putString("idRcuBeneficiaire", rcuBeneficiaireId)
                putBoolean("isRibEmpty", false)
            },
            null
        )
    }

    /**
     * The super result is ignored and the layout is inflated here instead; attachToRoot is false
     * because the fragment manager attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = layoutInflater.inflate(R.layout.compte_rib_fragment, container, false)

        // Required views that are checked but not kept in the binding
        ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineEnd) ?: throw missingView(view, R.id.guidelineEnd)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineStart) ?: throw missingView(view, R.id.guidelineStart)

        val ribBack = ViewBindings.findChildViewById<DrawableText>(view, R.id.ribBack) ?: throw missingView(view, R.id.ribBack)
        val ribFirstCard = ViewBindings.findChildViewById<CardView>(view, R.id.ribFirstCard) ?: throw missingView(view, R.id.ribFirstCard)
        // Views such as ribFirstCardBi are looked up only to fail fast if the layout lacks them;
        // they are not passed to the binding.
        ViewBindings.findChildViewById<TextView>(view, R.id.ribFirstCardBi) ?: throw missingView(view, R.id.ribFirstCardBi)
        val ribFirstCardBic = ViewBindings.findChildViewById<TextView>(view, R.id.ribFirstCardBic) ?: throw missingView(view, R.id.ribFirstCardBic)
        ViewBindings.findChildViewById<TextView>(view, R.id.ribFirstCardIb) ?: throw missingView(view, R.id.ribFirstCardIb)
        val ribFirstCardIban = ViewBindings.findChildViewById<TextView>(view, R.id.ribFirstCardIban) ?: throw missingView(view, R.id.ribFirstCardIban)
        val ribFirstCardPen = ViewBindings.findChildViewById<ImageView>(view, R.id.ribFirstCardPen) ?: throw missingView(view, R.id.ribFirstCardPen)
        ViewBindings.findChildViewById<TextView>(view, R.id.ribFirstCardTit) ?: throw missingView(view, R.id.ribFirstCardTit)
        val ribFirstCardTitle = ViewBindings.findChildViewById<TextView>(view, R.id.ribFirstCardTitle) ?: throw missingView(view, R.id.ribFirstCardTitle)
        val ribFirstCardTitulaire = ViewBindings.findChildViewById<TextView>(view, R.id.ribFirstCardTitulaire) ?: throw missingView(view, R.id.ribFirstCardTitulaire)
        val ribGropup = ViewBindings.findChildViewById<Group>(view, R.id.ribGropup) ?: throw missingView(view, R.id.ribGropup)
        val ribHeader = ViewBindings.findChildViewById<TextView>(view, R.id.ribHeader) ?: throw missingView(view, R.id.ribHeader)
        val ribSecondCard = ViewBindings.findChildViewById<CardView>(view, R.id.ribSecondCard) ?: throw missingView(view, R.id.ribSecondCard)
        ViewBindings.findChildViewById<TextView>(view, R.id.ribSecondCardBi) ?: throw missingView(view, R.id.ribSecondCardBi)
        val ribSecondCardBic = ViewBindings.findChildViewById<TextView>(view, R.id.ribSecondCardBic) ?: throw missingView(view, R.id.ribSecondCardBic)
        ViewBindings.findChildViewById<TextView>(view, R.id.ribSecondCardIb) ?: throw missingView(view, R.id.ribSecondCardIb)
        val ribSecondCardIban = ViewBindings.findChildViewById<TextView>(view, R.id.ribSecondCardIban) ?: throw missingView(view, R.id.ribSecondCardIban)
        ViewBindings.findChildViewById<ImageView>(view, R.id.ribSecondCardInfo) ?: throw missingView(view, R.id.ribSecondCardInfo)
        ViewBindings.findChildViewById<TextView>(view, R.id.ribSecondCardTit) ?: throw missingView(view, R.id.ribSecondCardTit)
        val ribSecondCardTitle = ViewBindings.findChildViewById<TextView>(view, R.id.ribSecondCardTitle) ?: throw missingView(view, R.id.ribSecondCardTitle)
        val ribSecondCardTitulaire = ViewBindings.findChildViewById<TextView>(view, R.id.ribSecondCardTitulaire) ?: throw missingView(view, R.id.ribSecondCardTitulaire)
        val ribStatus = ViewBindings.findChildViewById<TextView>(view, R.id.ribStatus) ?: throw missingView(view, R.id.ribStatus)
        val ribSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.ribSubtitle) ?: throw missingView(view, R.id.ribSubtitle)

        // Arguments are positional and must follow CompteRibBinding's constructor order; the cast
        // throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = CompteRibBinding(
            view as ConstraintLayout,
            ribBack,
            ribFirstCard,
            ribFirstCardBic,
            ribFirstCardIban,
            ribFirstCardPen,
            ribFirstCardTitle,
            ribFirstCardTitulaire,
            ribGropup,
            ribHeader,
            ribSecondCard,
            ribSecondCardBic,
            ribSecondCardIban,
            ribSecondCardTitle,
            ribSecondCardTitulaire,
            ribStatus,
            ribSubtitle
        )
        return binding!!.root
    }

    /**
     * getResourceName returns the full "package:type/entry" name, so the exception message
     * identifies exactly which view is missing.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet restored after a configuration change needs its listener attached again.
        (childFragmentManager.findFragmentByTag("bottom_sheet_rib_tag") as? CompteRibEditFragment)?.editDoneListener = this
        analyticsWrapper.logScreenView(26)
        // Runs on every view creation, so returning from the back stack reloads the data.
        viewModel.fetchUserRib(rcuBeneficiaireId)

        binding!!.ribBack.setOnClickListener(ViewClickHandler(26, this))

        // The observer is bound to viewLifecycleOwner, so it is removed together with the view and
        // renders only reach a live binding; LiveData replays the latest value to each new
        // observer.
        val bindingResultRib = CompteRibRenderer(this)
        viewModel.ribResultState.observe(viewLifecycleOwner) {
            bindingResultRib.invoke(it)
        }
    }

    /**
     * Re-fetches after the sheet closes, so changes made in it are shown without manual refresh.
     */
    override fun onSheetDismissed() {
        viewModel.fetchUserRib(rcuBeneficiaireId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references, because the fragment instance can outlive its view while
        // on the back stack.
        binding = null
    }
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun openInfoBottomSheet(ribFragment: CompteRibFragment, it: UIRib) {
            // If any fragment already holds the shared tag, whether an info or an edit sheet,
            // nothing happens, and no analytics event is logged either.
            ribFragment.childFragmentManager.findFragmentByTag("bottom_sheet_rib_tag") ?: run {
                ribFragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLIC_INFO_RIB)

                val usersName = it.userName
                RibBottomSheet().apply {
                    // The info sheet receives the name under the key "user_name"; the edit sheet
                    // below uses "users_name".
                    arguments = bundleOf("user_name" to usersName)
                }.show(ribFragment.childFragmentManager, "bottom_sheet_rib_tag")
            }
        }

        @JvmStatic
        fun handleModifyRib(isCloseEnough: Boolean, ribFragment: CompteRibFragment, uiRib: UIRib) {
            // When isCloseEnough is false, the whole call does nothing.
            if (isCloseEnough) {
                ribFragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLIC_MODIFIER_RIB)

                val usersName =  uiRib.usersNameRibEdit
                
                // A non-empty name, for example "A. Martin", opens the edit sheet; an empty string
                // skips the sheet and goes straight to the edit pager.
                if (usersName.isNotEmpty()) {
                    ribFragment.childFragmentManager.findFragmentByTag("bottom_sheet_rib_tag") ?: run {
                        CompteRibEditFragment().apply {
                            arguments = bundleOf(
                                "users_name" to usersName
                            )
                            // The listener is assigned directly here; after recreation,
                            // onViewCreated links it again by looking up the tag.
                            editDoneListener = ribFragment
                        }.show(ribFragment.childFragmentManager, "bottom_sheet_rib_tag")
                    }
                } else {
                    // Same navigation as onEditDone, but it reads the id through ribFragment
                    // because this function is static.
                    ribFragment.findNavController().navigate(
                        R.id.editRibPagerAction,
                        Bundle().apply {
                            putString("idRcuBeneficiaire", ribFragment.rcuBeneficiaireId)
                            putBoolean("isRibEmpty", false)
                        },
                        null
                    )
                }
            }
        }
    }
}
