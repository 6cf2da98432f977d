package app.rib.nav

/**
 * The property name matches the Bundle key that RibFinishNavigation puts for the finish action.
 */
data class EditRibFinishFragmentArgs(
    val idRcuBeneficiaire: String
)
