package evrolia

import binding.SectionsBinding
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity

/**
 * Invoked when the user selects the map view.
 *
 *
 * This selects the map tab, shows the map fragment and hides the list
 * fragment.
 */
class MapTabSelectHandler(sectionsBinding: SectionsBinding, fragment: ValvaTixActivity) : Function0<Unit> {
    private val sectionsBinding: SectionsBinding
    private val fragment: ValvaTixActivity
    /**
     * Creates the event handler for the selection of the map view button.
     *
     * @param sectionsBinding
     * Binding holding the tab buttons
     * @param fragment
     * Professional result activity
     */
    init {
        this.sectionsBinding = sectionsBinding
        this.fragment = fragment
    }

    override fun invoke() {
        // This mirrors ListTabSelectHandler with the tiles and tags swapped. Selecting the map
        // deselects secondTile, the list tab.
        sectionsBinding.secondTile.setSelected(false)
        sectionsBinding.firstTile.setSelected(true)
        // The tag strings must match those in ListTabSelectHandler, or switching leaves both
        // fragments visible.
        fragment.setFragmentVisibility(true, "map_tag")
        fragment.setFragmentVisibility(false, "list_tag")
        // Screen view of the result map
        fragment.analyticsWrapper.logScreenView(116)
    }
}
