/*
 * Navigation actions out of the account home. The only one leads to the authentication screen and
 * carries no arguments.
 */
package com.fendedex.espaceclient.app.home.compte

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fendedex.espaceclient.R

/** Navigation actions leaving the account screens. */
class HomeCompteFragmentDirections private constructor() {
    companion object {
        fun actionHomeCompteFragmentToAuthenticationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeCompteFragment_to_authenticationFragment)
    }
}
