/*
 * Retrofit interface for the demande endpoints, written as Kotlin suspend functions seen from
 * Java. Each method takes a trailing Continuation and returns Object, which is either the result
 * or the suspension marker. Four endpoints POST a JSON body and pass the site as a query
 * parameter, while the attachment prediction call sends only a body. The paths are resolved
 * against the Retrofit base URL.
 */
package app.mock;

import com.fendedex.espaceclient.data.dto.CompleterDemandeRequestDTO;
import com.fendedex.espaceclient.data.dto.JsonAttachment;
import com.fendedex.espaceclient.data.dto.JsonPostDemandeRequest;
import com.fendedex.espaceclient.data.dto.JsonPostDemandeResponse;
import com.fendedex.espaceclient.data.dto.JsonPredictionResponse;
import com.fendedex.espaceclient.data.dto.envoi.JsonSnrIaBody;
import com.fendedex.espaceclient.data.dto.envoi.JsonSnrIaResponse;
import com.fendedex.espaceclient.data.dto.pdd.MaintienPddDTO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DemandeApi {
    /**
     * Completes with Unit, so callers learn only whether the call succeeded or failed.
     */
    @POST("v1/demandes/maintient")
    public Object maintainDemande(@Query("site") String site, @Body MaintienPddDTO maintienPddDTO,
                                  Continuation<? super Unit> continuation);

    /**
     * The only endpoint here that yields a JsonPostDemandeResponse. FakeDemandeApi always answers
     * it with the value 18.
     */
    @POST("v1/demandes")
    public Object createDemande(@Query("site") String site, @Body JsonPostDemandeRequest body,
                                Continuation<? super JsonPostDemandeResponse> continuation);

    /**
     * Like maintainDemande, it returns no payload. Completion with Unit is the whole result.
     */
    @POST("v1/demandes/completer")
    public Object completeDemande(@Query("site") String site, @Body CompleterDemandeRequestDTO completerDemandeRequestDTO,
                                  Continuation<? super Unit> continuation);

    @POST("v1/preSaisie")
    public Object requestPreSaisie(@Query("site") String site, @Body JsonSnrIaBody jsonSnrIaBody,
                                   Continuation<? super JsonSnrIaResponse> continuation);

    /**
     * The list of attachments is serialized directly as the request body, and no site is sent.
     */
    @POST("v1/pieces-jointes/prediction")
    public Object predictAttachments(@Body List<JsonAttachment> files,
                                     Continuation<? super JsonPredictionResponse> continuation);
}
