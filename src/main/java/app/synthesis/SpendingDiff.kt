/*
 * Tells the list adapter how to compare old and new spending entries when a list is submitted.
 */
package app.synthesis

import androidx.recyclerview.widget.DiffUtil
import synthesis.Synthesis

object SpendingDiff {

    val CALLBACK: DiffUtil.ItemCallback<Synthesis.Depense> = object : DiffUtil.ItemCallback<Synthesis.Depense>() {
        override fun areItemsTheSame(oldItem: Synthesis.Depense, newItem: Synthesis.Depense): Boolean {
            // Identity relies on the entries' own equality, so any changed field makes them
            // different items.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Synthesis.Depense, newItem: Synthesis.Depense): Boolean {
            // Compares only the amount and category code.
            return oldItem.montant == newItem.montant &&
                    oldItem.codeActe == newItem.codeActe
        }
    }
}
