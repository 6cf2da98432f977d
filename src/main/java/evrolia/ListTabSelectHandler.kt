package evrolia

import binding.SectionsBinding
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity

/**
 * Invoked when the user selects the list view.
 *
 *
 * This selects the list tab, shows the list fragment and hides the map
 * fragment.
 */
class ListTabSelectHandler(sectionsBinding: SectionsBinding, fragment: ValvaTixActivity) : Function0<Unit> {
    private val sectionsBinding: SectionsBinding
    private val fragment: ValvaTixActivity
    /**
     * Creates the event handler for the selection of the list view button.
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
        // Here secondTile is the list tab and firstTile the map tab. Setting both flags leaves
        // exactly one tab selected.
        sectionsBinding.firstTile.setSelected(false)
        sectionsBinding.secondTile.setSelected(true)
        // These tags must match those in MapTabSelectHandler, or one fragment is never shown or
        // hidden.
        fragment.setFragmentVisibility(true, "list_tag")
        fragment.setFragmentVisibility(false, "map_tag")
    }
}
