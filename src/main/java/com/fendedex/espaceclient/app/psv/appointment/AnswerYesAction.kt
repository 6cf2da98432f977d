/*
 * Handles a "yes" answer the same way as AnswerNoAction, passing true to onSubmit or the string
 * "true" to addressNavigator.
 */
package com.fendedex.espaceclient.app.psv.appointment

class AnswerYesAction(
    private val answer: AppointmentEvent,
    private val onSubmit: (String, String, String, String, String, Boolean) -> Unit,
    private val specialityKey: String,
    private val specialityName: String,
    private val viewModel: AppointmentStepper
): Function0<Unit>
{
    override fun invoke()
    {
        // Only the AppointmentMessage subtype carries the title, message and action label, which
        // the smart cast makes readable here.
        when(answer)
        {
            is AppointmentEvent.AppointmentMessage -> onSubmit(specialityKey, specialityName, answer.title, answer.message, answer.actionLabel, true)
            else -> viewModel.navigator.addressNavigator(specialityKey, specialityName, "true")
        }
    }
}
