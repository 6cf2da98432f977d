/*
 * Binds the contract card layout. bind looks up each required child by id in a fixed order and
 * builds the binding from the root, cast to ConstraintLayout, plus six of the views it found. The
 * constructor sets layoutVariant to 0, and getRoot returns rootView whatever that value is. A
 * missing child ends the lookups at the first absent id and raises a NullPointerException that
 * names it.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

public final class ContractCardBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    public final ConstraintLayout rootView;
    public final TextView contractDateEnd;
    public final TextView contractDateStart;
    public final ImageView contractIcon;
    public final TextView contractNumber;
    public final TextView contractTitle;
    public final TextView contractType;

    public ContractCardBinding(
        ConstraintLayout rootView,
        TextView contractDateEnd,
        TextView contractDateStart,
        ImageView contractIcon,
        TextView contractNumber,
        TextView contractTitle,
        TextView contractType
    ) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.contractDateEnd = contractDateEnd;
        this.contractDateStart = contractDateStart;
        this.contractIcon = contractIcon;
        this.contractNumber = contractNumber;
        this.contractTitle = contractTitle;
        this.contractType = contractType;
    }

    public static ContractCardBinding bind(View rootView) {
        int id;
        // The labelled block lets every failed lookup break to one shared error path; id is
        // reassigned before each lookup, so after a break it still holds the id that was not
        // found.
        missingId: {
            // contractCardContainer, contractFirstLine and contractSecondLine are looked up but
            // not kept, yet each is still required: if one is absent, bind throws just as it does
            // for a stored view.
            id = R.id.contractCardContainer;
            CardView contractCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (contractCardContainer == null) {
                break missingId;
            }

            id = R.id.contractDateEnd;
            TextView contractDateEnd = ViewBindings.findChildViewById(rootView, id);
            if (contractDateEnd == null) {
                break missingId;
            }

            id = R.id.contractDateStart;
            TextView contractDateStart = ViewBindings.findChildViewById(rootView, id);
            if (contractDateStart == null) {
                break missingId;
            }

            id = R.id.contractFirstLine;
            TextView contractFirstLine = ViewBindings.findChildViewById(rootView, id);
            if (contractFirstLine == null) {
                break missingId;
            }

            id = R.id.contractIcon;
            ImageView contractIcon = ViewBindings.findChildViewById(rootView, id);
            if (contractIcon == null) {
                break missingId;
            }

            id = R.id.contractNumber;
            TextView contractNumber = ViewBindings.findChildViewById(rootView, id);
            if (contractNumber == null) {
                break missingId;
            }

            id = R.id.contractSecondLine;
            TextView contractSecondLine = ViewBindings.findChildViewById(rootView, id);
            if (contractSecondLine == null) {
                break missingId;
            }

            id = R.id.contractTitle;
            TextView contractTitle = ViewBindings.findChildViewById(rootView, id);
            if (contractTitle == null) {
                break missingId;
            }

            id = R.id.contractType;
            TextView contractType = ViewBindings.findChildViewById(rootView, id);
            if (contractType == null) {
                break missingId;
            }

            // The cast assumes the given root is a ConstraintLayout; any other root type throws
            // ClassCastException here even when all the children exist.
            return new ContractCardBinding((ConstraintLayout) rootView, contractDateEnd,
                    contractDateStart, contractIcon, contractNumber, contractTitle,
                    contractType);
        }
        // getResourceName gives the full package:type/entry name, so a card lacking contractIcon
        // produces a message ending in :id/contractIcon, and the checks after the missing view
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final ConstraintLayout getRoot() {
        int layoutVariant = this.layoutVariant;
        ConstraintLayout rootView = this.rootView;
        // The switch has only a default branch, so every variant returns the same rootView.
        switch (layoutVariant) {
            default:
                return rootView;
        }
    }
}
