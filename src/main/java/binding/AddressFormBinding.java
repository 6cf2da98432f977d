/*
 * Binds the views of the address edit layout to typed fields. bind looks each one up by id under
 * the root, and the inflate overloads inflate the layout and then call bind. Three included
 * spinner layouts are wrapped in their own SpinnerViewBinding. Any id that is absent makes bind
 * throw a NullPointerException naming that id, so the layout and this class must keep the same
 * ids.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.SpinnerViewBinding;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.CalendarInputView;
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout/edit_details_address_fragment.xml.
 */
public final class AddressFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's top
     * view must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewFlipper addressFormAnimator;

    @NonNull
    public final Button adressValidate;

    @NonNull
    public final TextInputEditText cityCodeEditText;

    @NonNull
    public final TextInputEditText complementEditText;

    /**
     * The spinner fields hold the binding of an included layout rather than a view, so their inner
     * views are reached through that binding.
     */
    @NonNull
    public final SpinnerViewBinding complementVoieSpinner;

    @NonNull
    public final SpinnerViewBinding countrySpinner;

    /**
     * These fields use the app's own view classes, so bind fails with a cast error if the view
     * found under the id is of another class.
     */
    @NonNull
    public final DrawableText editAdressBack;

    @NonNull
    public final ViewFlipper editAdressFlipper;

    @NonNull
    public final CalendarInputView editCalendarInput;

    /**
     * Fields follow the alphabetical order of their ids, which is why Three comes before Two.
     */
    @NonNull
    public final TextInputEditText editOtherAdresseOneEt;

    @NonNull
    public final TextInputEditText editOtherAdresseThreeEt;

    @NonNull
    public final TextInputEditText editOtherAdresseTwoEt;

    @NonNull
    public final TextInputEditText nomVoieEditText;

    @NonNull
    public final TextInputEditText numVoieEditText;

    @NonNull
    public final TextInputEditText postalCodeEditText;

    @NonNull
    public final SpinnerViewBinding typeVoieSpinner;

    /**
     * Arguments follow the same alphabetical order as the fields. Many share the TextInputEditText
     * type, so swapping two of them still compiles but wires the wrong views.
     */
    public AddressFormBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper addressFormAnimator, @NonNull Button adressValidate, @NonNull TextInputEditText cityCodeEditText, @NonNull TextInputEditText complementEditText, @NonNull SpinnerViewBinding complementVoieSpinner, @NonNull SpinnerViewBinding countrySpinner, @NonNull DrawableText editAdressBack, @NonNull ViewFlipper editAdressFlipper, @NonNull CalendarInputView editCalendarInput, @NonNull TextInputEditText editOtherAdresseOneEt, @NonNull TextInputEditText editOtherAdresseThreeEt, @NonNull TextInputEditText editOtherAdresseTwoEt, @NonNull TextInputEditText nomVoieEditText, @NonNull TextInputEditText numVoieEditText, @NonNull TextInputEditText postalCodeEditText, @NonNull SpinnerViewBinding typeVoieSpinner) {
        this.rootView = rootView;
        this.addressFormAnimator = addressFormAnimator;
        this.adressValidate = adressValidate;
        this.cityCodeEditText = cityCodeEditText;
        this.complementEditText = complementEditText;
        this.complementVoieSpinner = complementVoieSpinner;
        this.countrySpinner = countrySpinner;
        this.editAdressBack = editAdressBack;
        this.editAdressFlipper = editAdressFlipper;
        this.editCalendarInput = editCalendarInput;
        this.editOtherAdresseOneEt = editOtherAdresseOneEt;
        this.editOtherAdresseThreeEt = editOtherAdresseThreeEt;
        this.editOtherAdresseTwoEt = editOtherAdresseTwoEt;
        this.nomVoieEditText = nomVoieEditText;
        this.numVoieEditText = numVoieEditText;
        this.postalCodeEditText = postalCodeEditText;
        this.typeVoieSpinner = typeVoieSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes of the root in the XML are dropped.
     */
    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself. When attachToParent is true it is
        // added here, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.edit_details_address_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind also works on a view inflated elsewhere, as long as its tree holds these ids.
        return bind(root);
    }

    @NonNull
    public static AddressFormBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break it names the view that was missing.
        int id;
        // The labelled block runs the lookups in order. The first null breaks out to the error
        // below and skips the remaining lookups.
        missingId: {
            id = R.id.addressFormAnimator;
            ViewFlipper addressFormAnimator = ViewBindings.findChildViewById(rootView, id);
            if (addressFormAnimator == null) {
                break missingId;
            }
            id = R.id.adressValidate;
            Button adressValidate = ViewBindings.findChildViewById(rootView, id);
            if (adressValidate == null) {
                break missingId;
            }
            id = R.id.cityCodeEditText;
            TextInputEditText cityCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (cityCodeEditText == null) {
                break missingId;
            }
            id = R.id.complementEditText;
            TextInputEditText complementEditText = ViewBindings.findChildViewById(rootView, id);
            if (complementEditText == null) {
                break missingId;
            }
            id = R.id.complementVoieSpinner;
            // Included spinner layouts are found as plain Views, then wrapped by
            // SpinnerViewBinding.bind before the next lookup.
            View complementVoieSpinnerView = ViewBindings.findChildViewById(rootView, id);
            if (complementVoieSpinnerView == null) {
                break missingId;
            }
            SpinnerViewBinding complementVoieSpinner = SpinnerViewBinding.bind(complementVoieSpinnerView);
            id = R.id.countrySpinner;
            View countrySpinnerView = ViewBindings.findChildViewById(rootView, id);
            if (countrySpinnerView == null) {
                break missingId;
            }
            SpinnerViewBinding countrySpinner = SpinnerViewBinding.bind(countrySpinnerView);
            id = R.id.editAdressBack;
            DrawableText editAdressBack = ViewBindings.findChildViewById(rootView, id);
            if (editAdressBack == null) {
                break missingId;
            }
            id = R.id.editAdressFlipper;
            ViewFlipper editAdressFlipper = ViewBindings.findChildViewById(rootView, id);
            if (editAdressFlipper == null) {
                break missingId;
            }
            id = R.id.editCalendarInput;
            CalendarInputView editCalendarInput = ViewBindings.findChildViewById(rootView, id);
            if (editCalendarInput == null) {
                break missingId;
            }
            id = R.id.editOtherAdresseOneEt;
            TextInputEditText editOtherAdresseOneEt = ViewBindings.findChildViewById(rootView, id);
            if (editOtherAdresseOneEt == null) {
                break missingId;
            }
            id = R.id.editOtherAdresseThreeEt;
            TextInputEditText editOtherAdresseThreeEt = ViewBindings.findChildViewById(rootView, id);
            if (editOtherAdresseThreeEt == null) {
                break missingId;
            }
            id = R.id.editOtherAdresseTwoEt;
            TextInputEditText editOtherAdresseTwoEt = ViewBindings.findChildViewById(rootView, id);
            if (editOtherAdresseTwoEt == null) {
                break missingId;
            }
            id = R.id.nomVoieEditText;
            TextInputEditText nomVoieEditText = ViewBindings.findChildViewById(rootView, id);
            if (nomVoieEditText == null) {
                break missingId;
            }
            id = R.id.numVoieEditText;
            TextInputEditText numVoieEditText = ViewBindings.findChildViewById(rootView, id);
            if (numVoieEditText == null) {
                break missingId;
            }
            id = R.id.postalCodeEditText;
            TextInputEditText postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (postalCodeEditText == null) {
                break missingId;
            }
            id = R.id.typeVoieSpinner;
            View typeVoieSpinnerView = ViewBindings.findChildViewById(rootView, id);
            if (typeVoieSpinnerView == null) {
                break missingId;
            }
            SpinnerViewBinding typeVoieSpinner = SpinnerViewBinding.bind(typeVoieSpinnerView);
            // Reached only when all sixteen lookups found their view.
            return new AddressFormBinding((LinearLayout) rootView, addressFormAnimator, adressValidate, cityCodeEditText, complementEditText, complementVoieSpinner, countrySpinner, editAdressBack, editAdressFlipper, editCalendarInput, editOtherAdresseOneEt, editOtherAdresseThreeEt, editOtherAdresseTwoEt, nomVoieEditText, numVoieEditText, postalCodeEditText, typeVoieSpinner);
        }
        // For example, if postalCodeEditText is absent, id is still R.id.postalCodeEditText and
        // getResourceName gives its full "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
