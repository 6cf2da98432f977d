/*
 * Wraps several profile header layouts, with layoutVariant recording which constructor built the
 * binding and what the View fields hold. inflate and bind produce variant 4 from profile_header by
 * requiring four children. getRoot returns rootView except in variant 1, where it returns the
 * ViewFlipper stored as avatarImage.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

public final class ProfileHeaderBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class is wrapped.
    public final int layoutVariant;
    /**
     * Holds a ViewFlipper in variant 1, a Button in variant 2, an AppCompatImageView in variant 4,
     * and any ViewGroup when built through the generic constructor.
     */
    public final View avatarImage;
    public final View nameText;
    public final View logoImage;
    public final ConstraintLayout rootView;
    public final View specialityText;

    public ProfileHeaderBinding(
        ViewFlipper avatarImage,
        ImageButton nameText,
        ViewFlipper logoImage,
        ConstraintLayout rootView,
        ProgressBar specialityText
    ) {
        // In variant 1, getRoot returns this ViewFlipper rather than rootView.
        this.layoutVariant = 1;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.logoImage = logoImage;
        this.rootView = rootView;
        this.specialityText = specialityText;
    }

    @Override
    public final View getRoot() {
        int layoutVariant = this.layoutVariant;
        ConstraintLayout rootView = this.rootView;
        switch (layoutVariant) {
            case 1:
                // Casts avatarImage to ViewFlipper; only the variant 1 constructor guarantees that
                // type, so the generic constructor given variant 1 and another ViewGroup would
                // throw ClassCastException here.
                return (ViewFlipper) avatarImage;
            case 2:
            // Cases 2 and 3 give the same result as the default, so every variant except 1 returns
            // rootView.
            case 3:
                return rootView;
            default:
                return rootView;
        }
    }

    public ProfileHeaderBinding(
        ConstraintLayout rootView,
        ViewGroup avatarImage,
        TextView nameText,
        View logoImage,
        View specialityText,
        int layoutVariant
    ) {
        // The caller supplies the variant; passing 1 makes getRoot cast avatarImage to
        // ViewFlipper, so avatarImage must then be one.
        this.layoutVariant = layoutVariant;
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.logoImage = logoImage;
        this.specialityText = specialityText;
    }

    public ProfileHeaderBinding(
        ConstraintLayout rootView,
        TextView nameText,
        Button avatarImage,
        TextView logoImage,
        View specialityText
    ) {
        this.layoutVariant = 2;
        this.rootView = rootView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.specialityText = specialityText;
    }

    public ProfileHeaderBinding(
        ConstraintLayout rootView,
        AppCompatImageView avatarImage,
        ImageView logoImage,
        TextView nameText,
        TextView specialityText
    ) {
        this.layoutVariant = 4;
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.specialityText = specialityText;
    }

    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added only when attachToParent is true, so parent may be null
        // only when that flag is false.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileHeaderBinding bind(View rootView) {
        int id;
        // Views are required in the order avatarImage, logoImage, nameText, specialityText. id is
        // set before each lookup, so if logoImage is absent the exception names logoImage and the
        // last two are never checked.
        missingId: {
            id = R.id.avatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.specialityText;
            TextView specialityText = ViewBindings.findChildViewById(rootView, id);
            if (specialityText == null) {
                break missingId;
            }

            // With an AppCompatImageView as the second argument, only the variant 4 constructor
            // accepts these types, so bound headers are always variant 4.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, avatarImage, logoImage,
                    nameText, specialityText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns rootView even in variant 1, where getRoot returns avatarImage instead.
     */
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
