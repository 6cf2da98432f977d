/*
 * RecyclerView holder that keeps a LargeButtonBinding and a Context so an adapter can fill the
 * bound views later.
 */
package app.professional;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.LargeButtonBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final LargeButtonBinding binding;
    public final Context context;

    public CardViewHolder(LargeButtonBinding largeButtonBinding, Context context) {
        // The binding's root is cast to TextView, so a layout whose root is any other view type
        // makes this constructor throw ClassCastException.
        super((TextView) largeButtonBinding.rootView);
        this.binding = largeButtonBinding;
        this.context = context;
    }
}
