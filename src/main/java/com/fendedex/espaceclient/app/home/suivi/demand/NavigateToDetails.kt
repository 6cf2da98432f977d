/*
 * Navigation options that pop back to "details", removing it too.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import androidx.navigation.NavOptionsBuilder

internal val NavigateToDetails: NavOptionsBuilder.() -> Unit = { popUpTo("details", PopUpToInclusive) }
