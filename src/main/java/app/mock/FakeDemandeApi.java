/*
 * In-memory DemandeApi that answers every call with fixed data and makes no request. It ignores
 * all of its arguments and never suspends. Because each method returns a plain value rather than
 * the suspension marker, Kotlin callers resume immediately with that value.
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

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class FakeDemandeApi implements DemandeApi {

    @Override
    public final Object requestPreSaisie(String siteId, JsonSnrIaBody body, Continuation<? super JsonSnrIaResponse> $completion) {
        // Builds a pre-fill response with one practitioner and a list holding a single session
        // dated 12/09/2021 with the boxed value 12.03.
        return new JsonSnrIaResponse(new JsonSnrIaResponse.Praticien("Paul", "74800", "111111111"),
                CollectionsKt.listOf(new JsonSnrIaResponse.Seance("12/09/2021", new Double(12.03))));
    }

    @Override
    public final Object maintainDemande(String siteId, MaintienPddDTO maintien, Continuation<? super Unit> $completion) {
        // Maintaining a demande always succeeds with Unit and has no side effect.
        return Unit.INSTANCE;
    }

    @Override
    public final Object createDemande(String siteId, JsonPostDemandeRequest request, Continuation<? super JsonPostDemandeResponse> $completion) {
        // Every creation gets a response built from the same value 18, so repeated creations
        // cannot be told apart.
        return new JsonPostDemandeResponse(18);
    }

    @Override
    public final Object completeDemande(String siteId, CompleterDemandeRequestDTO completer, Continuation<? super Unit> $completion) {
        // Completing a demande, like maintaining one, succeeds with Unit whatever request is
        // passed.
        return Unit.INSTANCE;
    }

    @Override
    public final Object predictAttachments(List<JsonAttachment> files, Continuation<? super JsonPredictionResponse> continuation) {
        // Returns the response built from "facture" and 0.9f whatever files are sent, including an
        // empty list.
        return new JsonPredictionResponse("facture", 0.9f);
    }
}
