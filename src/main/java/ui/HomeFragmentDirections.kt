/*
 * Builds the navigation directions out of the home screens, each from the beneficiary's
 * identifier. The RIB edit pager and RIB screen directions come from EditRibPagerAction and
 * RibAction. The settings direction is a private ActionArgs that targets settings_action and puts
 * the identifier in its bundle under "idRcuBeneficiaire".
 */
package ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.compte2.EditRibPagerAction
import app.compte2.RibAction
import com.fendedex.espaceclient.R
import nav.ActionArgs

/**
 * Directions from the home screens to the account's RIB and settings destinations.
 */
class HomeFragmentDirections private constructor() {
    /**
     * As a data class, two directions built from the same identifier compare equal.
     */
    private data class ActionToParametersPager(val idRcuBeneficiaire: String) : ActionArgs {
        override val actionId: Int
            get() = R.id.settings_action

        override fun toBundle() = Bundle().also {
            it.putString("idRcuBeneficiaire", idRcuBeneficiaire)
        }
    }

    companion object {
        fun actionToEditRibPager(idRcuBeneficiaire: String): NavDirections = EditRibPagerAction(idRcuBeneficiaire)

        fun actionToRibFragment(idRcuBeneficiaire: String): NavDirections = RibAction(idRcuBeneficiaire)

        fun actionToParametersPager(idRcuBeneficiaire: String): NavDirections = ActionToParametersPager(idRcuBeneficiaire)
    }
}
