/*
 * Shows terms-of-use content read from a bundled raw JSON resource: onCreateView binds five
 * required child views into a ButtonBarBinding or throws naming the first one missing, and
 * onViewCreated wires navigation and fills the screen. loadCgus parses the JSON into a list of
 * Cgu; the first entry of type HEADER fills a title and an HTML body with clickable links, and all
 * other entries go to a CguAdapter in a RecyclerView with dividers. The binding lives from
 * onCreateView to onDestroyView, and onResume logs a screen view on every resume.
 */
package com.fendedex.espaceclient.app.home.compte.legalnotice.cgu

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import legalnotice.CguAdapter
import legalnotice.CguItemToggleHandler
import legalnotice.HiltBaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.BackButtonView
import com.fendedex.espaceclient.model.cgu.Cgu
import binding.ButtonBarBinding
import androidx.core.text.HtmlCompat
import javax.inject.Inject
import androidx.viewbinding.ViewBindings

class HomeCompteLegalNoticeCguFragment : HiltBaseFragment() {

    private var binding: ButtonBarBinding? = null

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var adapter: CguAdapter

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.home_compte_legal_notice_cgu_fragment, container, false)
        // Id of the required child view checked last, reported when it is missing
        var missingId = R.id.contentRecyclerView
        val contentRecyclerView = ViewBindings.findChildViewById<View>(rootView, R.id.contentRecyclerView) as RecyclerView?
        if (contentRecyclerView != null) {
            missingId = R.id.contentTextView
            val contentTextView = ViewBindings.findChildViewById<View>(rootView, R.id.contentTextView) as TextView?
            if (contentTextView != null) {
                missingId = R.id.expandButton
                val expandButton = ViewBindings.findChildViewById<View>(rootView, R.id.expandButton) as TextView?
                if (expandButton != null) {
                    missingId = R.id.headerTextView
                    val headerTextView = ViewBindings.findChildViewById<View>(rootView, R.id.headerTextView) as TextView?
                    if (headerTextView != null) {
                        missingId = R.id.homeCompteLegalNoticeCguBackButton
                        val backButton =
                            ViewBindings.findChildViewById<View>(rootView, R.id.homeCompteLegalNoticeCguBackButton) as BackButtonView?
                        if (backButton != null) {
                            // Only built when all five lookups succeeded; stored before its root
                            // is returned so onViewCreated can use it.
                            return ButtonBarBinding(
                                rootView as ConstraintLayout,
                                contentRecyclerView,
                                contentTextView,
                                expandButton,
                                headerTextView,
                                backButton
                            )
                                .also { binding = it }
                                .rootLayout
                        }
                    }
                }
            }
        }
        // Names the first missing view, for example headerTextView when the layout lacks it.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(20)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.thirdView as BackButtonView).setOnClickListener {
            findNavController().popBackStack()
        }

        binding!!.titleText.setOnClickListener {
            // Navigates with the action_espaceclient_navgraph id rather than popping the back
            // stack.
            findNavController().navigate(R.id.action_espaceclient_navgraph)
        }

        (binding!!.thirdView as BackButtonView).setBackButtonLabel(
            getString(if (tag != null) R.string.respond_demand_back else R.string.home_compte_legal_notice_cgu_back))

        // first throws NoSuchElementException when no entry has type HEADER, so the raw resource
        // must contain one; apply makes title and content refer to that entry.
        loadCgus().first { cgu -> cgu.type == "HEADER" }.apply {
            (binding!!.secondButton as TextView).text = title
            // Flag 0 is the legacy HTML mode; the result is a Spanned whose link spans only react
            // to taps once the LinkMovementMethod below is set.
            val res = HtmlCompat.fromHtml(content, 0)
            binding!!.subtitleText.text = res
            binding!!.subtitleText.movementMethod = LinkMovementMethod.getInstance()
        }

        // set up the RecyclerView
        adapter = CguAdapter(CguItemToggleHandler(this@HomeCompteLegalNoticeCguFragment))
        (binding!!.firstButton as RecyclerView).adapter = adapter
        // The divider orientation is taken from the list's layout manager, which must be a
        // LinearLayoutManager or the cast throws.
        val context = requireContext()
        (binding!!.firstButton as RecyclerView).addItemDecoration(
            DividerItemDecoration(
                context,
                ((binding!!.firstButton as RecyclerView).layoutManager as LinearLayoutManager).orientation
            )
        )
        adapter.items = loadCgus()
        adapter.notifyDataSetChanged()

        // The final list excludes the HEADER entry, which is already shown above; each loadCgus
        // call reads and parses the raw resource again.
        adapter.items = loadCgus().filter { cgu -> cgu.type != "HEADER" }
        adapter.notifyDataSetChanged()
    }

    private fun loadCgus(): List<Cgu> {
        // use closes the reader even when reading fails.
        val json =
            requireContext().resources
                .openRawResource(R.raw.cgu)
                .bufferedReader().use { it.readText() }

        // The anonymous TypeToken subclass keeps the List<Cgu> element type so Gson builds Cgu
        // objects.
        return Gson().fromJson(json, object : TypeToken<List<Cgu>>() {}.type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references after the view is destroyed; any binding!! read afterwards
        // throws.
        binding = null
    }
}
