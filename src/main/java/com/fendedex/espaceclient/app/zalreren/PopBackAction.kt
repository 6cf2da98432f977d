/*
 * Pops the current destination off the back stack of the NavController found from the fragment;
 * the Boolean result of popBackStack is not used.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates back from the fragment's navigation controller.
 */
internal class PopBackAction(
    private val fragment: ZalrerenFragment
) : () -> Unit {
    override operator fun invoke() {
        NavHostFragment
            .findNavController(fragment)
            .popBackStack()
    }
}
