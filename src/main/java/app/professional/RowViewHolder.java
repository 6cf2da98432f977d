/*
 * RecyclerView holder that keeps a BeneficiaryBadgeBinding and a Context so an adapter can fill
 * the badge views later.
 */
package app.professional;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import binding.BeneficiaryBadgeBinding;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final BeneficiaryBadgeBinding binding;
    public final Context context;

    public RowViewHolder(BeneficiaryBadgeBinding beneficiaryBadgeBinding, Context context) {
        // The item view is the binding's constraint root, so that layout is what the RecyclerView
        // measures and recycles.
        super(beneficiaryBadgeBinding.getConstraintRoot());
        this.binding = beneficiaryBadgeBinding;
        this.context = context;
    }
}
