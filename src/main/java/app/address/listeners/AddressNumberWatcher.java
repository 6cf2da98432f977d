/*
 * Does for the street number what AddressComplementWatcher does for the complement: after each
 * edit the full field text replaces the number stored in the shared AddressDetails, and the other
 * two hooks are empty.
 */
package app.address.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.fendedex.espaceclient.model.geocoding.AddressDetails;

public final class AddressNumberWatcher implements TextWatcher {
    public final AddressDetails details;

    public AddressNumberWatcher(AddressDetails addressDetails) {
        this.details = addressDetails;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A null Editable becomes the text "null" here, not an exception.
        String text = String.valueOf(editable);
        this.details.setNumero(text);
    }
}
