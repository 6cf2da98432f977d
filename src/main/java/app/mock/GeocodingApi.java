/*
 * Retrofit interface for a GET address search. It sends the text and coordinates as the query
 * parameters texte, latitude and longitude, and resumes the Continuation with a list of address
 * results.
 */
package app.mock;

import com.fendedex.espaceclient.data.dto.geocoding.AddressResultDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface GeocodingApi {
    @GET("adresses")
    public Object searchAddress(@Query("texte") String searchText,
                                @Query("latitude") String latitude,
                                @Query("longitude") String longitude,
                                Continuation<? super List<AddressResultDto>> $completion);
}
