package app.provider;

/**
 * Source of locations held by LocationCollectionClient.
 */
public interface LocationProvider {
}
