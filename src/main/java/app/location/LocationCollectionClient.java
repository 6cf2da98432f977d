/*
 * Holds the three collaborators a location collector uses (an Android context, a location provider
 * and a Play services location callback), each fixed once at construction.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.location.LocationCallback;

import app.provider.LocationProvider;
import app.provider.LocationProviderImpl;

public final class LocationCollectionClient implements LocationCollector {
    public final Context context;
    public final LocationProvider provider;
    public final LocationCallback api;

    /**
     * The constructor requires the concrete LocationProviderImpl, although the field keeps it only
     * as a LocationProvider.
     */
    public LocationCollectionClient(Context context, LocationProviderImpl provider, LocationCallback api) {
        this.context = context;
        this.provider = provider;
        this.api = api;
    }
}
