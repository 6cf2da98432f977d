/*
 * Declares one no-argument callback, notifySaved, which EditAddressFragmentBase.inject calls on
 * its generated component.
 */
package app.address.listeners;

public interface EditAddressCallback {

    void notifySaved();
}
