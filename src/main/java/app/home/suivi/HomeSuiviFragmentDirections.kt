/*
 * Builds the NavDirections that a tracking list hands to navigation: one opens a reimbursement,
 * the other opens a request. Callers can only use the companion factories, because both direction
 * classes and the outer constructor are private. Each factory wraps its arguments in a data class
 * with a fixed action id and a bundle built from those arguments.
 */
package app.home.suivi

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fendedex.espaceclient.R

/** Navigation actions leaving a tracking list. */
class HomeSuiviFragmentDirections private constructor() {

    /**
     * As a data class, two directions built with the same three values compare equal.
     */
    private data class ActionSuiviFragmentToRemboursementFragment(
        val numeroDossier: String,
        val dateRemboursement: String,
        val isLaunchedFromNotification: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_suiviFragment_to_remboursementFragment

        /**
         * The bundle is rebuilt on each read, so it always holds the stored values and a caller
         * may change the copy it gets.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("numeroDossier", numeroDossier)
                putString("dateRemboursement", dateRemboursement)
                putBoolean("isLaunchedFromNotification", isLaunchedFromNotification)
            }
    }

    private data class ActionSuiviFragmentToDemandFragment(
        val idDemand: String,
        val typeDemand: String,
        val careType: String?
    ) : NavDirections {
        override val actionId = R.id.action_suiviFragment_to_demandFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("idDemand", idDemand)
                putString("typeDemand", typeDemand)
                // careType may be null, and putString then stores null under the key.
                putString("careType", careType)
            }
    }

    companion object {
        /**
         * Defaults to false, so only a caller that passes true marks the opening as coming from a
         * notification.
         */
        fun actionSuiviFragmentToRemboursementFragment(
            numeroDossier: String,
            dateRemboursement: String,
            isLaunchedFromNotification: Boolean = false
        ): NavDirections =
            ActionSuiviFragmentToRemboursementFragment(numeroDossier, dateRemboursement, isLaunchedFromNotification)

        fun actionSuiviFragmentToDemandFragment(idDemand: String, typeDemand: String, careType: String?): NavDirections =
            ActionSuiviFragmentToDemandFragment(idDemand, typeDemand, careType)
    }
}
