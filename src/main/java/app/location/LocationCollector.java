package app.location;

/**
 * What collects the device location; LocationCollectionClient is the one implementation.
 */
public interface LocationCollector {
}
