/*
 * Builds an account legal-notice screen: onCreateView inflates the layout, checks each required
 * child view in turn and wraps them in a ProfileHeaderBinding kept in a field, or throws naming
 * the first one missing. onViewCreated then uses that binding to pop the back stack on click and
 * to fill a RecyclerView with three fixed entries whose actions receive this fragment. The binding
 * is only valid between onCreateView and onDestroyView, which clears it, and onResume logs a
 * screen view each time the fragment comes to the foreground.
 */
package com.fendedex.espaceclient.app.home.compte.legalnotice

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.BackButtonView
import binding.ProfileHeaderBinding
import javax.inject.Inject
import home.compte.legalnotice.HomeCompteLegalNoticeBaseFragment
import home.compte.legalnotice.NavigateLegalNoticeCguAction
import home.compte.legalnotice.NavigateLegalNoticeConfidentialityAction
import home.compte.legalnotice.NavigateLegalNoticeExerciseRightsAction
import app.listitem.ListItem
import app.listitem.ListItemAdapter
import androidx.viewbinding.ViewBindings

class HomeCompteLegalNoticeFragment : HomeCompteLegalNoticeBaseFragment(){

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! reads in onViewCreated rely
     * on that order.
     */
    private var binding: ProfileHeaderBinding? = null

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the superclass is discarded; only the layout inflated below is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is attached by the fragment manager.
        val rootView = layoutInflater.inflate(R.layout.home_compte_legal_notice_fragment, container, false)
        // Id of the required child view checked last, reported when it is missing
        var missingId = R.id.homeCompteLegalNoticeBackButton
        val backButton = ViewBindings.findChildViewById<View>(rootView, R.id.homeCompteLegalNoticeBackButton) as BackButtonView?
        if (backButton != null) {
            missingId = R.id.homeCompteLegalNoticeHeader
            val header = ViewBindings.findChildViewById<View>(rootView, R.id.homeCompteLegalNoticeHeader) as TextView?
            if (header != null) {
                missingId = R.id.homeCompteLegalNoticeList
                val list = ViewBindings.findChildViewById<View>(rootView, R.id.homeCompteLegalNoticeList) as RecyclerView?
                if (list != null) {
                    missingId = R.id.topDivider
                    val topDivider = ViewBindings.findChildViewById<View>(rootView, R.id.topDivider) as View?
                    if (topDivider != null) {
                        // Reached only when all four views exist; the binding is stored before its
                        // root is returned so onViewCreated can read it.
                        return ProfileHeaderBinding(rootView as ConstraintLayout, backButton, header, list, topDivider, 0)
                            .also { binding = it }
                            .rootLayout
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, so a layout without the
        // list reports the resource name of homeCompteLegalNoticeList.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this screen from a pushed one logs the view
        // again.
        analyticsWrapper.logScreenView(19)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.avatarImage.setOnClickListener {
            findNavController().popBackStack()
        }

        (binding!!.logoImage as RecyclerView).apply {
            // Disables the overscroll glow on the list.
            overScrollMode = View.OVER_SCROLL_NEVER
            // A new adapter is built each time the view is created; the three entries share the
            // chevron drawable and each gets an action bound to this fragment.
            adapter = ListItemAdapter().apply {
                submitList(
                    listOf(
                        ListItem(
                            title = R.string.home_compte_legal_notice_cgu_link,
                            drawable = R.drawable.ic_chevron_droit,
                            action = NavigateLegalNoticeCguAction(this@HomeCompteLegalNoticeFragment)
                        ),
                        ListItem(
                            title = R.string.home_compte_legal_notice_confidentiality_link,
                            drawable = R.drawable.ic_chevron_droit,
                            action = NavigateLegalNoticeConfidentialityAction(this@HomeCompteLegalNoticeFragment)
                        ),
                        ListItem(
                            title = R.string.home_compte_exercise_rights,
                            drawable = R.drawable.ic_chevron_droit,
                            action = NavigateLegalNoticeExerciseRightsAction(this@HomeCompteLegalNoticeFragment)
                        ),
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view hierarchy is destroyed; any binding!! read after
        // this point throws.
        binding = null
    }

}
