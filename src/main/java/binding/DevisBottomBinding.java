/*
 * Holds one bottom block made of a link, a subtitle and a title view, under three possible root
 * types selected by kind: 0 is a CardView, 1 a LinearLayout, and any other value a
 * ConstraintLayout. bind builds kind 0 by finding the three text views under the root in a fixed
 * order. The four-argument constructor always sets kind 1, while the five-argument one takes kind
 * from the caller. getRoot casts the stored root to match kind.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

public final class DevisBottomBinding implements ViewBinding {
    // Layout variant this binding was built for; decides the type of the root view
    public final int kind;

    /**
     * The root view of this binding.
     */
    public final ViewGroup root;

    public final View subtitleView;

    public final View titleView;

    public final View linkView;

    /**
     * Kind 1: the title slot holds an ImageView, unlike kind 0, where bind stores a TextView
     * there.
     */
    public DevisBottomBinding(LinearLayout root, ImageView titleView, TextView linkView,
            TextView subtitleView) {
        this.kind = 1;
        this.root = root;
        this.titleView = titleView;
        this.linkView = linkView;
        this.subtitleView = subtitleView;
    }

    /**
     * The caller chooses kind, and it must match the runtime type of root, or getRoot throws
     * ClassCastException. For example, kind 0 requires a CardView.
     */
    public DevisBottomBinding(ViewGroup root, View linkView, View subtitleView, View titleView, int kind) {
        this.kind = kind;
        this.root = root;
        this.linkView = linkView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        // Any kind other than 0 or 1 falls to the ConstraintLayout cast, so kind 2 and kind 9
        // behave the same.
        switch (kind) {
            case 0: {
                CardView root = (CardView) this.root;
                return root;
            }
            case 1: {
                LinearLayout root = (LinearLayout) this.root;
                return root;
            }
            default: {
                ConstraintLayout root = (ConstraintLayout) this.root;
                return root;
            }
        }
    }

    public static DevisBottomBinding bind(View rootView) {
        int id;
        // After a break, id holds the first of the three IDs that was missing, and the code after
        // the block reports it.
        missingId: {
            id = R.id.devisBottomLink;
            TextView linkView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkView == null) {
                break missingId;
            }

            id = R.id.devisBottomSubTitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.devisBottomTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // bind always produces kind 0 and casts the root to CardView; a layout with another
            // root type throws ClassCastException.
            return new DevisBottomBinding((CardView) rootView, linkView, subtitleView, titleView, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failing ID is reported through getResourceName and thrown as a NullPointerException
        // rather than returned as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
