/*
 * Handles a "no" answer: a message event is forwarded to onSubmit with false, and any other event
 * calls the navigator's addressNavigator.
 */
package com.fendedex.espaceclient.app.psv.appointment

class AnswerNoAction(
    private val answer: AppointmentEvent,
    private val onSubmit: (String, String, String, String, String, Boolean) -> Unit,
    private val specialityKey: String,
    private val specialityName: String,
    private val viewModel: AppointmentStepper
): Function0<Unit>
{
    override fun invoke() {
        // The flag goes to onSubmit as a Boolean but to addressNavigator as the string "false".
        when (answer) {
            is AppointmentEvent.AppointmentMessage -> onSubmit(specialityKey, specialityName, answer.title, answer.message, answer.actionLabel, false)
            else -> viewModel.navigator.addressNavigator(specialityKey, specialityName, "false")
        }
    }
}
