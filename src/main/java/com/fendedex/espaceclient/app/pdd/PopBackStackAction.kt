/*
 * Pops the fragment's NavController back stack; findNavController throws if the fragment has no
 * NavController.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.navigation.fragment.findNavController

class PopBackStackAction(
    val fragment: PDDFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
