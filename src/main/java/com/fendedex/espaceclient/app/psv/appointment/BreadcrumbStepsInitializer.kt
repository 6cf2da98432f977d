/*
 * Returns the breadcrumb's current step index from the current route and, as a side effect,
 * rewrites entries of the shared viewModel.steps list so the icons match.
 */
package com.fendedex.espaceclient.app.psv.appointment

import com.fendedex.espaceclient.R

class BreadcrumbStepsInitializer(
    private val viewModel: AppointmentStepper
): Function0<Int>
{
    override fun invoke(): Int {
        val destinationName = viewModel.navController.currentDestination?.route

        // Any route other than "Professional", including a null route, yields step 1.
        var i = 1

        if (destinationName == "Professional") {
            // steps must hold at least three entries, or writing index 2 throws.
            viewModel.steps[0] = (R.string.ariane_professional to R.drawable.ic_professional)
            viewModel.steps[1] = (R.string.ariane_address to R.drawable.ic_address)
            viewModel.steps[2] = (R.string.ariane_list to R.drawable.ic_validate)
            i = 0
        } else {
            // Past the first step, the professional entry shows the validate icon and the third
            // entry keeps whatever it last held.
            viewModel.steps[0] = (R.string.ariane_professional to R.drawable.ic_validate)
            viewModel.steps[1] = (R.string.ariane_address to R.drawable.ic_address)
        }
        return i
    }
}
