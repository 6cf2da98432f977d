/*
 * Declares one no-argument callback, notifyDetailsSaved, which
 * EditDetailsAddressFragmentBase.inject calls.
 */
package app.address.listeners;

public interface EditDetailsCallback {

    void notifyDetailsSaved();
}
