/*
 * Renders the speciality destination as a yes/no question. It reads the speciality key and name
 * from the back stack entry's arguments and passes them, with the event and callbacks, to
 * AnswerYesAction and AnswerNoAction.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

import question.YesNoQuestion

class SpecialityDestination(
    private val answer: AppointmentEvent,
    private val onSubmit: (String, String, String, String, String, Boolean) -> Unit,
    private val viewModel: AppointmentStepper
): Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
{
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        // Both arguments must be present: a missing bundle or key throws NullPointerException
        // through !!.
        val specialityKey = p2.arguments?.getString("SPECIALITY_KEY")!!
        val specialityName = p2.arguments?.getString("SPECIALITY_NAME")!!

        YesNoQuestion(AnswerYesAction(answer, onSubmit, specialityKey, specialityName, viewModel), AnswerNoAction(answer, onSubmit, specialityKey, specialityName, viewModel), p3, 0, 0)
    }
}
