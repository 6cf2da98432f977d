/*
 * Decides where a chosen speciality leads. A message event submits at once unless the key is
 * ophtalmologue. The ophtalmologue key opens obriNiaNavigator, and any other key opens the address
 * navigator with "false".
 */
package com.fendedex.espaceclient.app.psv.appointment

internal class AppointmentKeyHandler(
    private val selection: AppointmentEvent,
    private val onSubmit: (String, String, String, String, String, Boolean) -> Unit,
    private val dependencies: AppointmentStepper
) : (String, String) -> Unit {

    override fun invoke(
        key: String,
        name: String
    ) {
        val keyOphtalmo = "ophtalmologue"
        // For example, with key "cardio" and an AppointmentMessage, takeIf keeps the message and
        // onSubmit gets its title, message and label with false. For "ophtalmologue" it yields
        // null, so even a message falls through to the when below.
        val shouldSubmitMessage =
            (selection as? AppointmentEvent.AppointmentMessage)?.takeIf { key != keyOphtalmo }

        if (shouldSubmitMessage != null) {
            onSubmit(
                key,
                name,
                shouldSubmitMessage.title,
                shouldSubmitMessage.message,
                shouldSubmitMessage.actionLabel,
                false
            )
            return
        }

        when (key) {
            keyOphtalmo -> dependencies.navigator.obriNiaNavigator(key, name)
            else -> dependencies.navigator.addressNavigator(key, name, "false")
        }
    }
}
