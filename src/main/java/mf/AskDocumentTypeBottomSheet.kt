/*
 * Bottom sheet that inflates a layout of three option buttons, a header and a divider, builds a
 * ButtonBarBinding from them and wires click dispatchers once the view exists. The binding lives
 * only between onCreateView and onDestroyView, and scanCaptureController must be assigned by the
 * caller before its non-null getter is read. Both are cleared when the view is destroyed, after
 * which controller and listener read null.
 */
package mf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ButtonBarBinding
import app.clicks.ClickDispatcher
import com.fendedex.espaceclient.R
import app.ui.listeners.ClickHandler
import app.listeners.ClickDispatcher as IndexedClickListener
import androidx.viewbinding.ViewBindings

class AskDocumentTypeBottomSheet : BottomSheetBase() {

    //region Ivs

    private var _binding : ButtonBarBinding? = null

    /**
     * Throws if read before onCreateView stores a binding or after onDestroyView clears it.
     */
    private val binding
        get() = _binding!!

    private var _scanCaptureController: ScanCaptureController? = null
    /**
     * Non-null view of the backing field; reading it before a controller is assigned, or after the
     * view is destroyed, throws.
     */
    var scanCaptureController: ScanCaptureController
        get() = _scanCaptureController!!
        set(value) { _scanCaptureController = value }

    /** The chosen-type callbacks under the names the click dispatchers read; null once the view is gone. */
    val controller get() = _scanCaptureController
    val listener get() = _scanCaptureController

    //endregion

    //region UI logic

    private fun initDocumentButtons() {
        (binding.secondButton as Button).setOnClickListener(ClickDispatcher(9, this))
        (binding.titleText as Button).setOnClickListener(IndexedClickListener(9, this))
        (binding.firstButton as Button).setOnClickListener(ClickHandler(6, this))
    }

    //endregion

    //region Fragment lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ask_document_type_bottom_sheet, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.buttonOptionAutres
        // Each lookup runs only if the previous one succeeded, and missingId is updated first, so
        // the error names the first absent view; if buttonOptionDevis is missing, the message
        // reports buttonOptionDevis.
        val buttonOptionAutres = ViewBindings.findChildViewById(view, R.id.buttonOptionAutres) as Button?
        if (buttonOptionAutres != null) {
            missingId = R.id.buttonOptionDevis
            val buttonOptionDevis = ViewBindings.findChildViewById(view, R.id.buttonOptionDevis) as Button?
            if (buttonOptionDevis != null) {
                missingId = R.id.buttonOptionRemboursment
                val buttonOptionRemboursment =
                    ViewBindings.findChildViewById(view, R.id.buttonOptionRemboursment) as Button?
                if (buttonOptionRemboursment != null) {
                    missingId = R.id.headerTextView
                    val headerTextView = ViewBindings.findChildViewById(view, R.id.headerTextView) as TextView?
                    if (headerTextView != null) {
                        missingId = R.id.view
                        val divider = ViewBindings.findChildViewById<View>(view, R.id.view)
                        if (divider != null) {
                            val newBinding = ButtonBarBinding(
                                view as ConstraintLayout,
                                buttonOptionAutres,
                                buttonOptionDevis,
                                buttonOptionRemboursment,
                                headerTextView,
                                divider
                            )
                            // Stored so the binding getter and initDocumentButtons can reach the
                            // views later.
                            _binding = newBinding
                            return newBinding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Fails fast when the layout lacks any required child instead of returning a half-built
        // binding.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding is already set when the listeners are attached.
        initDocumentButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the controller with the view keeps it from outliving the view; the throwing
        // getters must not be used after this.
        _scanCaptureController = null
        _binding = null
    }

    //endregion

    //region Companion

    companion object {
        const val initialIndex = 0
    }

    //endregion

}
