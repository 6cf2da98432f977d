package app.provider;

/**
 * The LocationProvider that LocationCollectionClient is built with.
 */
public final class LocationProviderImpl implements LocationProvider {
}
