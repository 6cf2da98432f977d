/*
 * Fake GeocodingApi that ignores the search text and coordinates. Without suspending, it always
 * returns a list holding the same single fixed address result.
 */
package app.mock;

import com.fendedex.espaceclient.data.dto.geocoding.AddressDetailsDto;
import com.fendedex.espaceclient.data.dto.geocoding.AddressResultDto;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class FakeGeocodingApi implements GeocodingApi {

    @Override
    public final Object searchAddress(String searchText, String latitude, String longitude, Continuation<? super List<AddressResultDto>> $completion) {
        // Only six of the fourteen constructor arguments are filled in, and the rest are passed as
        // null.
        AddressDetailsDto details = new AddressDetailsDto(
                "FR",
                "75001",
                "Paris",
                null,
                null,
                null,
                null,
                "156",
                "Rue",
                "De charonne",
                null,
                null,
                null,
                null
        );

        // The two numeric values are passed as strings, followed by 1f and the details object
        // built above.
        AddressResultDto result = new AddressResultDto(
                "Route De La Baie, 35120 Hirel, France",
                "1.786351",
                "48.5860125",
                1f,
                details
        );

        // listOf with one element gives a read-only single-item list, so callers always see
        // exactly one result.
        return CollectionsKt.listOf(result);
    }
}
