package mf

/**
 * Receives the document type chosen in [AskDocumentTypeBottomSheet]: a quote, a reimbursement, or
 * another type for which the step does not apply.
 */
interface ScanCaptureController {
    fun onAddDocument()

    fun onRemoveDocument()

    fun onStepNotApplicable()

    /** The "other" button, as the click dispatchers call it. */
    fun onContinue() = onStepNotApplicable()

    /** The quote button, as the click dispatchers call it. */
    fun onConfirm() = onAddDocument()

    /** The reimbursement button, as the click dispatchers call it. */
    fun onClose() = onRemoveDocument()
}
