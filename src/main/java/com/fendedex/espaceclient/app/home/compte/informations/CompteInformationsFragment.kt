/*
 * Builds the customer information screen. onCreateView inflates the layout, looks up each required
 * view by ID, and then either wraps the views in a binding or throws an error naming the missing
 * one. onViewCreated may open the mail bottom sheet once when the arguments flag a changed mail.
 * It then asks the activity-scoped HomeCompteViewModel to load the account and passes compteState
 * updates to an InformationsStateObserver built with this fragment. The binding lives from
 * onCreateView to onDestroyView, where it is dropped, and the observer is tied to the view
 * lifecycle, so both end with the same view.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import base.BaseInformationsFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText
import databinding.CompteInformationsFragmentBinding
import app.mail.edit.MailBottomSheetFragment
import compte.informations.InformationsStateObserver
import sf.ZalrerenNavigator

class CompteInformationsFragment : BaseInformationsFragment() {

    /**
     * Comes from the activity's ViewModelStore, so this instance is shared with the host activity
     * and with any other fragment that asks for it through activityViewModels, and it outlives
     * this fragment's view.
     */
    private val viewModel: HomeCompteViewModel by activityViewModels()
    /**
     * Lives on the fragment instance, so it survives view recreation such as a return from the
     * back stack, but starts false again in any new instance of the fragment.
     */
    private var hasShownDialog = false
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window gives
     * null.
     */
    var binding: CompteInformationsFragmentBinding? = null
    /**
     * Computed on first access and cached for the fragment's life; requireArguments throws
     * IllegalStateException if the fragment was created without arguments.
     */
    private val mailChangedArg: Boolean by lazy {
        requireArguments().run {
            // The bundle's class loader is set before any key is read, since the first key access
            // is what unparcels the bundle content.
            classLoader = ZalrerenNavigator::class.java.classLoader
            when {
                // A bundle without the key gives false, so the sheet stays closed unless a caller
                // explicitly passes true.
                containsKey("isMailChanged") -> getBoolean("isMailChanged")
                else -> false
            }
        }
    }

    /**
     * Returns only when every lookup succeeds; in all other cases it throws NullPointerException,
     * so a caller never gets a partly bound view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view the base class returns is discarded; only the layout inflated on the next line
        // is used.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to container, since the fragment manager attaches the
        // returned view itself.
        val rootView = layoutInflater.inflate(R.layout.compte_informations_fragment, container, false)
        val view = rootView
        // Each lookup returns null when its ID is absent from the inflated layout; nothing is
        // thrown until all eighteen lookups have been made.
        val informationsAdressCard = view.findViewById<CardView>(R.id.informationsAdressCard)
        val informationsAdressCardTitle = view.findViewById<TextView>(R.id.informationsAdressCardTitle)
        val informationsAdressPen = view.findViewById<ImageView>(R.id.informationsAdressPen)
        val informationsAdressStatus = view.findViewById<TextView>(R.id.informationsAdressStatus)
        val informationsAdressTv = view.findViewById<TextView>(R.id.informationsAdressTv)
        val informationsBack = view.findViewById<DrawableText>(R.id.informationsBack)
        val informationsHeader = view.findViewById<TextView>(R.id.informationsHeader)
        val informationsMailCard = view.findViewById<CardView>(R.id.informationsMailCard)
        val informationsMailCardTitle = view.findViewById<TextView>(R.id.informationsMailCardTitle)
        val informationsMailPen = view.findViewById<ImageView>(R.id.informationsMailPen)
        val informationsMailTv = view.findViewById<TextView>(R.id.informationsMailTv)
        val informationsSubtitle = view.findViewById<TextView>(R.id.informationsSubtitle)
        val informationsTelCard = view.findViewById<CardView>(R.id.informationsTelCard)
        val informationsTelCardTitle = view.findViewById<TextView>(R.id.informationsTelCardTitle)
        val informationsTelPen = view.findViewById<ImageView>(R.id.informationsTelPen)
        val informationsTelTv = view.findViewById<TextView>(R.id.informationsTelTv)
        val guidelineEnd = view.findViewById<Guideline>(R.id.guidelineEnd)
        val guidelineStart = view.findViewById<Guideline>(R.id.guidelineStart)
        // Every one of the 18 lookups must be non-null to reach the return in the innermost block;
        // if any one is null, the nesting exits without returning and control falls through to the
        // error path below.
        if (informationsAdressCard != null) {
            run {
                if (informationsAdressCardTitle != null) {
                    run {
                        if (informationsAdressPen != null) {
                            run {
                                if (informationsAdressStatus != null) {
                                    run {
                                        if (informationsAdressTv != null) {
                                            run {
                                                if (informationsBack != null) {
                                                    run {
                                                        if (informationsHeader != null) {
                                                            run {
                                                                if (informationsMailCard != null) {
                                                                    run {
                                                                        if (informationsMailCardTitle != null) {
                                                                            run {
                                                                                if (informationsMailPen != null) {
                                                                                    run {
                                                                                        if (informationsMailTv != null) {
                                                                                            run {
                                                                                                if (informationsSubtitle != null) {
                                                                                                    run {
                                                                                                        if (informationsTelCard != null) {
                                                                                                            run {
                                                                                                                if (informationsTelCardTitle != null) {
                                                                                                                    run {
                                                                                                                        if (informationsTelPen != null) {
                                                                                                                            run {
                                                                                                                                if (informationsTelTv != null) {
                                                                                                                                    run {
                                                                                                                                        if (guidelineEnd != null) {
                                                                                                                                            run {
                                                                                                                                                if (guidelineStart != null) {
                                                                                                                                                    run {
                                                                                                                                                        run {
                                                                                                                                                            // The root is cast to ConstraintLayout, so a layout
                                                                                                                                                            // with another root type fails here with
                                                                                                                                                            // ClassCastException. The binding takes the root
                                                                                                                                                            // plus eight views, while the other ten are only
                                                                                                                                                            // checked for presence. The binding is stored before
                                                                                                                                                            // the view is returned, so it is already set when
                                                                                                                                                            // onViewCreated runs.
                                                                                                                                                            return (rootView as ConstraintLayout).also { root ->
                                                                                                                                                                this.binding =
                                                                                                                                                                    CompteInformationsFragmentBinding(
                                                                                                                                                                        root,
                                                                                                                                                                        informationsAdressCard,
                                                                                                                                                                        informationsAdressPen,
                                                                                                                                                                        informationsAdressStatus,
                                                                                                                                                                        informationsAdressTv,
                                                                                                                                                                        informationsBack,
                                                                                                                                                                        informationsMailCard,
                                                                                                                                                                        informationsMailTv,
                                                                                                                                                                        informationsTelTv)
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing view, in layout lookup order
        val missingId = when {
            // The two guidelines are tested first although they are looked up last; for example,
            // if guidelineStart and informationsMailTv were both missing, the message would name
            // guidelineStart. This code is reached only when at least one view is null, so the
            // else branch means informationsTelTv is the one missing.
            guidelineEnd == null -> R.id.guidelineEnd
            guidelineStart == null -> R.id.guidelineStart
            informationsAdressCard == null -> R.id.informationsAdressCard
            informationsAdressCardTitle == null -> R.id.informationsAdressCardTitle
            informationsAdressPen == null -> R.id.informationsAdressPen
            informationsAdressStatus == null -> R.id.informationsAdressStatus
            informationsAdressTv == null -> R.id.informationsAdressTv
            informationsBack == null -> R.id.informationsBack
            informationsHeader == null -> R.id.informationsHeader
            informationsMailCard == null -> R.id.informationsMailCard
            informationsMailCardTitle == null -> R.id.informationsMailCardTitle
            informationsMailPen == null -> R.id.informationsMailPen
            informationsMailTv == null -> R.id.informationsMailTv
            informationsSubtitle == null -> R.id.informationsSubtitle
            informationsTelCard == null -> R.id.informationsTelCard
            informationsTelCardTitle == null -> R.id.informationsTelCardTitle
            informationsTelPen == null -> R.id.informationsTelPen
            else -> R.id.informationsTelTv
        }
        // getResourceName turns the numeric ID into its resource name for the message. The block
        // never yields a value, because throw has type Nothing, which is what lets it stand as the
        // function's return.
        return rootView.resources.getResourceName(missingId).let {
            throw NullPointerException("Missing required view with ID: ".plus(it))
        }
    }

    /**
     * Runs after onCreateView has stored the binding, so everything below can count on the view
     * being bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument stays true for the fragment's whole life, so the flag and the saved state
        // are what stop the sheet from reopening each time the view or fragment is recreated.
        if (mailChangedArg && !hasShownDialog && savedInstanceState == null) {
            val bottomSheetFragment = MailBottomSheetFragment()
            // Shown through childFragmentManager, so the sheet belongs to this fragment and that
            // manager restores it when the fragment is recreated.
            bottomSheetFragment.show(childFragmentManager, "")
            // Set right after the show request; show commits asynchronously, so the flag records
            // the request, not that the sheet is visible yet.
            hasShownDialog = true
        }

        // Called on every view creation, so a return from the back stack reloads the account as
        // well.
        viewModel.loadCompte()
        // Observing with viewLifecycleOwner gives each recreated view a fresh observer, and the
        // LiveData hands it the latest compteState at once if one has already been set.
        viewModel.compteState.observe(viewLifecycleOwner, InformationsStateObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone, while the fragment instance itself
        // may stay alive on the back stack.
        binding = null
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
