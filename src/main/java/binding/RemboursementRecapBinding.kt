/*
 * Kotlin binding for the recap page, built through its public constructor from views the caller
 * has already found; it performs no lookups of its own.
 */
package binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of layout remboursement_acte_soin_page_recap_fragment: the recap page of the acts. */
class RemboursementRecapBinding(
    root: ConstraintLayout,
    val assuranceMaladieAmount: TextView,
    val autresMutuellesAmount: TextView,
    val autresMutuellesContainer: ConstraintLayout,
    val beneficiaires: TextView,
    val malakoffAmount: TextView,
    val malakoffUniverseLogo: ImageView,
    val total: TextView,
    val totalAmount: TextView,
    val votreChargeAmount: TextView,
) : ViewBinding {
    /**
     * The root parameter is not a property, so getRoot is its only accessor.
     */
    private val rootView = root

    override fun getRoot(): ConstraintLayout = rootView
}
