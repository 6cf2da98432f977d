/*
 * Provides a base for request-flow step screens. Each screen observes a universe-site state for
 * the fragment's whole lifetime and sets up a shared header from currentStep's ordinal. The
 * ordinal picks an optional header image and an optional list of stepper items. A step with no
 * image hides the subtitle view, and a step with no stepper hides the title view. If headerBinding
 * is still null when onViewCreated runs, all header setup is silently skipped.
 */
package app.ui.demande2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.demande.DemandeUniverseSiteViewModel
import com.fendedex.espaceclient.app.demande.UniverseSiteStateObserver
import app.documents.DemandeStep
import app.documents.StepperItem
import app.listeners.ClickDispatcher2
import binding.ScrollContentBinding
import javax.inject.Inject
import routing.DemandeRouter
import base.BaseFragment
import android.widget.ImageView
import com.fendedex.espaceclient.app.utils.view.StepperView

abstract class DemandeBaseFragment : BaseFragment() {
    private val viewModel by viewModels<DemandeUniverseSiteViewModel>()

    var headerBinding: ScrollContentBinding? = null
    @Inject
    lateinit var demandeRouter: DemandeRouter
    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Both header lookups depend on this step's ordinal, so reordering the enum changes the
     * header; ordinals above 10 throw.
     */
    abstract val currentStep: DemandeStep

    /**
     * Marked final so subclasses cannot skip registering the observer. Registering against the
     * fragment, not its view, keeps it across view recreation.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.state.observe(this, UniverseSiteStateObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // header image by step position; steps without image hide the header group
        val imageId: Int? = when (currentStep.ordinal) {
            // For example, ordinal 3 gives bg_beneficiaires and the four-item list below.
            0, 1, 5, 9, 10 -> null
            2, 6 -> R.drawable.bg_devis
            3 -> R.drawable.bg_beneficiaires
            4, 7 -> R.drawable.bg_medecins
            8 -> R.drawable.bg_header_synthese_remboursement
            else -> throw NoWhenBranchMatchedException()
        }
        // The image is applied only when footerView really is an ImageView; otherwise the safe
        // cast yields null and nothing happens.
        if (imageId != null) (headerBinding?.footerView as? ImageView)?.setImageResource(imageId) else headerBinding?.subtitleView?.visibility = View.GONE
        // stepper content by step position; steps without stepper hide it
        val stepperItems: List<StepperItem>? = when (currentStep.ordinal) {
            0, 1, 2, 9, 10 -> null
            3 -> mutableListOf(
                StepperItem(1, 3),
                StepperItem(4, 2),
                StepperItem(2, 1),
                StepperItem(7, 1)
            )
            // Ordinals 4, 5 and 7 share this list. Ordinal 6 differs only in the third item's
            // first value, and ordinal 8 only in the last two items' second values.
            4, 5, 7 -> mutableListOf(
                StepperItem(1, 3),
                StepperItem(4, 3),
                StepperItem(2, 2),
                StepperItem(7, 1)
            )
            6 -> mutableListOf(
                StepperItem(1, 3),
                StepperItem(4, 3),
                StepperItem(3, 2),
                StepperItem(7, 1)
            )
            8 -> mutableListOf(
                StepperItem(1, 3),
                StepperItem(4, 3),
                StepperItem(2, 3),
                StepperItem(7, 2)
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Items load only if titleView is a StepperView; otherwise the view stays visible and
        // empty.
        if (stepperItems != null) (headerBinding?.titleView as? StepperView)?.loadStepperItems(stepperItems) else headerBinding?.titleView?.visibility = View.GONE

        headerBinding?.animationView?.setOnClickListener(ClickDispatcher2(4, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding avoids holding the destroyed view while the fragment itself lives
        // on.
        headerBinding = null
    }
}
