/*
 * Retrofit suspend endpoints for attachments under v1/pieces-jointes: upload a batch as a JSON
 * body, and download one file.
 */
package app.mock;

import com.fendedex.espaceclient.data.dto.JsonAttachment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface AttachmentApi {
    @POST("v1/pieces-jointes")
    Object uploadAttachments(@Body List<JsonAttachment> list, Continuation<? super Unit> continuation);

    /**
     * Streaming leaves the binary body unbuffered, so the caller must read and close it; the
     * Response wrapper also exposes status and headers.
     */
    @Headers("Accept: application/octet-stream")
    @GET("v1/pieces-jointes")
    @Streaming
    Object downloadAttachment(@Query("site") String site, @Query("pjId") String pjId, Continuation<? super Response<ResponseBody>> continuation);
}
