/*
 * Builds a screen that shows the user's privacy ID, a back button and a list of five data-rights
 * entries, each wired to a link action that receives this fragment. onCreateView inflates the
 * layout and stores its binding, and onViewCreated then reads that binding to fill in the text,
 * the listener and the list, so the two must run in that order. The injected consent wrapper
 * supplies the privacy ID and must be set before the view is created.
 */
package com.fendedex.espaceclient.app.home.compte.legalnotice.rights

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import app.analytics.wrapper.TrackingConsent
import databinding.HomeCompteExerciseRightsFragmentBinding
import javax.inject.Inject
import app.listitem.ListItem
import app.listitem.ListItemAdapter
import app.rights.ExerciseRightsFragmentBase
import app.rights.OpenDeleteDataLink
import app.rights.OpenModifyDataLink
import app.rights.OpenOpposeLink
import app.rights.OpenPortabilityLink
import app.rights.OpenViewDataLink

class HomeCompteExerciseRightsFragment: ExerciseRightsFragmentBase() {

    /**
     * Must be injected before onViewCreated reads it, or the lateinit access throws.
     */
    @Inject
    lateinit var consentManagementPlatformWrapper: TrackingConsent

    companion object {
        const val NO_FLAGS = 0

        /**
         * Opens uri from the given fragment; the link actions call it with their fragment.
         */
        fun startActivityFromUri(fragment: HomeCompteExerciseRightsFragment, uri: String) {
            // URI_INTENT_SCHEME lets "intent:" URIs carry extras and components; a malformed uri
            // throws URISyntaxException and an unhandled Intent throws ActivityNotFoundException,
            // neither caught here.
            fragment.startActivity(Intent.parseUri(uri, Intent.URI_INTENT_SCHEME))
        }
    }

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeCompteExerciseRightsFragmentBinding

    // View creation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        val rootView = layoutInflater.inflate(R.layout.home_compte_exercise_rights_fragment, container, false)
        binding = HomeCompteExerciseRightsFragmentBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ID is formatted into a string resource and then parsed as compact HTML; a null ID is
        // replaced with "" so the text never shows "null".
        binding.homeCompteLegalNoticeConfidentialityUserId.setText(
            HtmlCompat.fromHtml(
                getString(R.string.home_compte_legal_notice_exercise_rights_user_id, consentManagementPlatformWrapper.privacy.getPrivacyUserID() ?: ""),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )
        binding.homeCompteLegalNoticeConfidentialityBackButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // Disables the over-scroll glow or stretch at the list's edges.
        binding.homeCompteExerciseRightsList.overScrollMode = View.OVER_SCROLL_NEVER

        // ListItems Fields
        val listItems = listOf(
            ListItem(
                title = R.string.home_compte_exercise_rights_consult_data_header,
                drawable = R.drawable.ic_arrow_square,
                action = OpenViewDataLink(this)
            ),
            ListItem(
                title = R.string.home_compte_exercise_rights_ask_data_migration_header,
                drawable = R.drawable.ic_arrow_square,
                action = OpenPortabilityLink(this)
            ),
            ListItem(
                title = R.string.home_compte_exercise_rights_modify_data_header,
                drawable = R.drawable.ic_arrow_square,
                action = OpenModifyDataLink(this)
            ),
            ListItem(
                title = R.string.home_compte_exercise_rights_revoke_data_process_header,
                drawable = R.drawable.ic_arrow_square,
                action = OpenOpposeLink(this)
            ),
            ListItem(
                title = R.string.home_compte_exercise_rights_delete_data_header,
                drawable = R.drawable.ic_arrow_square,
                action = OpenDeleteDataLink(this)
            )
        )

        // A new adapter is built on every view creation, and entries appear in the order of
        // listItems.
        binding.homeCompteExerciseRightsList.adapter = ListItemAdapter().apply {
            submitList(listItems)
        }
    }
}
