/*
 * Reads this fragment's optional navigation argument out of a Bundle. A missing "addressDetails"
 * key yields null, and the fragment then falls back to a new AddressDetails. The value is cast
 * directly from the bundle.
 */
package com.fendedex.espaceclient.app.home.compte.informations.address

import android.os.Bundle
import android.os.Parcelable
import com.fendedex.espaceclient.model.geocoding.AddressDetails
import java.io.Serializable

data class EditDetailsAddressFragmentArgs(
    val addressDetails: AddressDetails? = null,
) {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDetailsAddressFragmentArgs {
            // Sets the class loader so that a Parcelable or Serializable AddressDetails can be
            // rebuilt from the bundle.
            bundle.classLoader = EditDetailsAddressFragmentArgs::class.java.classLoader
            val __addressDetails : AddressDetails?
            if (bundle.containsKey("addressDetails")) {
                // This type check throws UnsupportedOperationException unless AddressDetails can
                // be stored in a Bundle.
                if (Parcelable::class.java.isAssignableFrom(AddressDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressDetails::class.java)) {
                    // A key that is present but holds null also gives null.
                    __addressDetails = bundle.get("addressDetails") as AddressDetails?
                } else {
                    throw UnsupportedOperationException(AddressDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __addressDetails = null
            }
            return EditDetailsAddressFragmentArgs(__addressDetails)
        }
    }
}
