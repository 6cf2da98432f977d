/*
 * Declares one callback that receives an updated latitude and longitude as strings.
 */
package app.address.listeners;

public interface AddressUpdateCallback {

    void onAddressUpdated(String newLatitude, String newLongitude);
}
