/*
 * Forwards taps on an address search list to EditAddressFragment.onAddressItemClick with the
 * adapter, the fragment and the tapped position, with ClickTracer's enter and exit calls around
 * the handler.
 */
package app.address.listeners;

import android.view.View;
import android.widget.AdapterView;

import addresssearch.AddressSearchAdapter;

import app.okhttp.ClickTracer;

import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment;

public final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    public final AddressSearchAdapter presenter;
    public final EditAddressFragment fragment;

    public AddressItemClickListener(AddressSearchAdapter presenter, EditAddressFragment fragment) {
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ClickTracer.enterClick(view);
        try {
            EditAddressFragment.onAddressItemClick(this.presenter, this.fragment, position);
        } finally {
            ClickTracer.exitClick();
        }
    }
}
