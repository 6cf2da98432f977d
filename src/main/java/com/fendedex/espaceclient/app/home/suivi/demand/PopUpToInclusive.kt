/*
 * Pop-up option that also removes the target destination itself.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import androidx.navigation.PopUpToBuilder

internal val PopUpToInclusive: PopUpToBuilder.() -> Unit = { inclusive = true }
