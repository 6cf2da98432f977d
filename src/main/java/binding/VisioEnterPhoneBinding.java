/*
 * Binds the visio phone entry screen. inflate loads visio_enter_phone_fragment, looks up
 * twenty-two children by id in a fixed order, and keeps fourteen of them alongside the
 * ConstraintLayout root. The three-argument inflate delegates to the two-argument one and attaches
 * the root only afterwards, so binding and attachment are separate steps. Any absent child stops
 * the lookups and throws a NullPointerException that names its id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

public final class VisioEnterPhoneBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The binding only locates this ComposeView and sets no content on it.
     */
    public final ComposeView bgComposeView;
    public final ImageView visioBack;
    public final Button visioBt;
    public final TextView visioCancel;
    public final ImageView visioCheck;
    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references rather
     * than containing them.
     */
    public final Group visioCountryCodeLayout;
    public final EditText visioEditText;
    public final LinearLayout visioInfo;
    public final TextView visioInfoError;
    public final ImageView visioInfoIcon;
    public final TextView visioInfoText;
    public final FrameLayout visioLoader;
    public final TextView visioSmsNotReceive;
    public final TextView visioTitle;

    /**
     * Arguments follow the field declaration order, and every parameter is stored as given, with
     * no lookup or check.
     */
    public VisioEnterPhoneBinding(
        ConstraintLayout rootView,
        ComposeView bgComposeView,
        ImageView visioBack,
        Button visioBt,
        TextView visioCancel,
        ImageView visioCheck,
        Group visioCountryCodeLayout,
        EditText visioEditText,
        LinearLayout visioInfo,
        TextView visioInfoError,
        ImageView visioInfoIcon,
        TextView visioInfoText,
        FrameLayout visioLoader,
        TextView visioSmsNotReceive,
        TextView visioTitle
    ) {
        this.rootView = rootView;
        this.bgComposeView = bgComposeView;
        this.visioBack = visioBack;
        this.visioBt = visioBt;
        this.visioCancel = visioCancel;
        this.visioCheck = visioCheck;
        this.visioCountryCodeLayout = visioCountryCodeLayout;
        this.visioEditText = visioEditText;
        this.visioInfo = visioInfo;
        this.visioInfoError = visioInfoError;
        this.visioInfoIcon = visioInfoIcon;
        this.visioInfoText = visioInfoText;
        this.visioLoader = visioLoader;
        this.visioSmsNotReceive = visioSmsNotReceive;
        this.visioTitle = visioTitle;
    }

    @Override
    public final View getRoot() {
        // Returns the same ConstraintLayout that inflate cast, and this is the view the
        // three-argument inflate attaches.
        return rootView;
    }

    public static VisioEnterPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Binding happens before attachment, so a missing child throws before the root is ever
        // added; parent must be non-null when attachToParent is true.
        VisioEnterPhoneBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    /**
     * Builds the binding without attaching it, and the three-argument overload relies on it for
     * the whole lookup.
     */
    public static VisioEnterPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the root comes
        // back unattached.
        View rootView = inflater.inflate(R.layout.visio_enter_phone_fragment, parent, false);
        int id;
        // The labelled block gives every failed check one exit; id is reassigned just before each
        // lookup, so after a break it holds the first id the layout lacks.
        missingId: {
            id = R.id.bgComposeView;
            ComposeView bgComposeView = ViewBindings.findChildViewById(rootView, id);
            if (bgComposeView == null) {
                break missingId;
            }

            // guidelineEnd and guidelineStart are required but not kept, so bind fails without
            // them even though no field refers to them.
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.visioBack;
            ImageView visioBack = ViewBindings.findChildViewById(rootView, id);
            if (visioBack == null) {
                break missingId;
            }

            id = R.id.visioBt;
            Button visioBt = ViewBindings.findChildViewById(rootView, id);
            if (visioBt == null) {
                break missingId;
            }

            id = R.id.visioCancel;
            TextView visioCancel = ViewBindings.findChildViewById(rootView, id);
            if (visioCancel == null) {
                break missingId;
            }

            id = R.id.visioCheck;
            ImageView visioCheck = ViewBindings.findChildViewById(rootView, id);
            if (visioCheck == null) {
                break missingId;
            }

            // visioCountryCode and, after the Group, the drop-down, flag, frame, line and space
            // are also required but not kept; with the two guidelines, that makes eight lookups
            // whose only effect is to make their absence fatal.
            id = R.id.visioCountryCode;
            TextView visioCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (visioCountryCode == null) {
                break missingId;
            }

            id = R.id.visioCountryCodeLayout;
            // Of the visioCountry lookups, only this Group is kept as a field.
            Group visioCountryCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (visioCountryCodeLayout == null) {
                break missingId;
            }

            id = R.id.visioCountryDropDown;
            ImageView visioCountryDropDown = ViewBindings.findChildViewById(rootView, id);
            if (visioCountryDropDown == null) {
                break missingId;
            }

            id = R.id.visioCountryFlag;
            ImageView visioCountryFlag = ViewBindings.findChildViewById(rootView, id);
            if (visioCountryFlag == null) {
                break missingId;
            }

            id = R.id.visioCountryFrame;
            FrameLayout visioCountryFrame = ViewBindings.findChildViewById(rootView, id);
            if (visioCountryFrame == null) {
                break missingId;
            }

            id = R.id.visioCountryLine;
            FrameLayout visioCountryLine = ViewBindings.findChildViewById(rootView, id);
            if (visioCountryLine == null) {
                break missingId;
            }

            id = R.id.visioCountrySpace;
            Space visioCountrySpace = ViewBindings.findChildViewById(rootView, id);
            if (visioCountrySpace == null) {
                break missingId;
            }

            // From here on every looked-up view is kept, in the same order as the constructor's
            // parameters after visioCountryCodeLayout.
            id = R.id.visioEditText;
            EditText visioEditText = ViewBindings.findChildViewById(rootView, id);
            if (visioEditText == null) {
                break missingId;
            }

            id = R.id.visioInfo;
            LinearLayout visioInfo = ViewBindings.findChildViewById(rootView, id);
            if (visioInfo == null) {
                break missingId;
            }

            id = R.id.visioInfoError;
            TextView visioInfoError = ViewBindings.findChildViewById(rootView, id);
            if (visioInfoError == null) {
                break missingId;
            }

            id = R.id.visioInfoIcon;
            ImageView visioInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (visioInfoIcon == null) {
                break missingId;
            }

            id = R.id.visioInfoText;
            TextView visioInfoText = ViewBindings.findChildViewById(rootView, id);
            if (visioInfoText == null) {
                break missingId;
            }

            id = R.id.visioLoader;
            FrameLayout visioLoader = ViewBindings.findChildViewById(rootView, id);
            if (visioLoader == null) {
                break missingId;
            }

            id = R.id.visioSmsNotReceive;
            TextView visioSmsNotReceive = ViewBindings.findChildViewById(rootView, id);
            if (visioSmsNotReceive == null) {
                break missingId;
            }

            id = R.id.visioTitle;
            TextView visioTitle = ViewBindings.findChildViewById(rootView, id);
            if (visioTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type throws
            // ClassCastException even after all twenty-two lookups succeed.
            return new VisioEnterPhoneBinding((ConstraintLayout) rootView, bgComposeView, visioBack,
                    visioBt, visioCancel, visioCheck, visioCountryCodeLayout, visioEditText,
                    visioInfo, visioInfoError, visioInfoIcon, visioInfoText, visioLoader,
                    visioSmsNotReceive, visioTitle);
        }
        // Example: if visioInfoText is missing, the lookups stop there, visioLoader and the views
        // after it are skipped, and the message ends with :id/visioInfoText as returned by
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
