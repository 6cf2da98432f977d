/*
 * Decides which request path the scanned session documents belong to. It posts Loading, keeps only
 * the typed documents from the session repository, and then takes one of four outcomes. An empty
 * list posts Success. A single reimbursement type launches RemboursementChosenAction, and all
 * documents being AUTRE launches DevisChosenAction. Any other mix posts TypeSelectionRequired so
 * the user picks. The launched actions run on the view model scope with the view model's
 * dispatcher, so the state they post arrives after this body returns.
 */
package com.fendedex.espaceclient.app.demande.scan.review;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.documents.DemandeType;
import app.documents.DocumentRef;
import documents.ProfessionalInfoLayout;
import kotlin.jvm.functions.Function2;
import logging.Logger;
import app.repository.DevisRepository;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

@DebugMetadata(
   c = "com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel$onFetchSessionDocuments$1",
   f = "DemandeScanReviewViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchSessionDocumentsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final DemandeScanReviewViewModel viewModel;

   public FetchSessionDocumentsAction(DemandeScanReviewViewModel viewModel, Continuation<? super FetchSessionDocumentsAction> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultKt.throwOnFailure($result);
      Logger.instance.log("[onFetchSessionDocuments] - start");
      DemandeScanReviewViewModel viewModel = this.viewModel;
      // postValue hands observers only the last value posted before the main thread handles it, so
      // Loading may be replaced before it is seen if a later post in this run lands first.
      viewModel.getState().postValue(DemandeScanReviewViewModel.UiState.Loading.INSTANCE);
      DevisRepository repository = viewModel.getDemandeSessionRepository();
      List<DocumentRef.TypedDocument> documents = CollectionsKt.filterIsInstance(repository.getItems(), DocumentRef.TypedDocument.class);
      boolean isEmpty = documents.isEmpty();
      MutableLiveData<DemandeScanReviewViewModel.UiState> state;
      DemandeScanReviewViewModel.UiState newState;
      if (!isEmpty) {
         ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
         for (DocumentRef.TypedDocument document : documents) {
            types.add(document.getType());
         }
         // True when all documents share one type; for example FACTURE, FACTURE gives one distinct
         // value, while FACTURE, AUTRE gives two.
         boolean singleType = CollectionsKt.distinct(types).size() == 1;
         // document types that lead to a reimbursement request
         ProfessionalInfoLayout[] remboursementTypes = {ProfessionalInfoLayout.FACTURE, ProfessionalInfoLayout.ORDONNANCE, ProfessionalInfoLayout.ATTESTATION_MUTUELLE, ProfessionalInfoLayout.CARTE_DE_TIERS_PAYANT};
         LinkedHashSet remboursementTypeSet = new LinkedHashSet<>(MapsKt.mapCapacity(4));
         for (int i = 0; i < 4; i++) {
            remboursementTypeSet.add(remboursementTypes[i]);
         }
         // first cannot throw here because this branch only runs for a non-empty list; with
         // FACTURE, FACTURE both operands are true and the reimbursement path is taken.
         boolean isRemboursement = singleType & remboursementTypeSet.contains(CollectionsKt.first(documents).getType());
         CoroutineDispatcher dispatcher = viewModel.getDispatcher();
         if (isRemboursement) {
            Logger.instance.log("[onFetchSessionDocuments] - REMBOURSEMENT");
            // The period is set here before the launch, and RemboursementChosenAction sets it
            // again when it runs.
            repository.setPeriod(DemandeType.REMBOURSEMENT);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, CoroutineStart.DEFAULT, new RemboursementChosenAction(viewModel, null));
         } else {
            ArrayList devisTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents, 10));
            for (DocumentRef.TypedDocument document : documents) {
               devisTypes.add(document.getType());
            }
            boolean singleDevisType = CollectionsKt.distinct(devisTypes).size() == 1;
            // Only AUTRE sends the documents to the quote path, and only when it is the single
            // type present, as in a list of AUTRE, AUTRE.
            boolean isDevis = ProfessionalInfoLayout.AUTRE == CollectionsKt.first(documents).getType();
            if (singleDevisType & isDevis) {
               Logger.instance.log("[onFetchSessionDocuments] - DEVIS");
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, CoroutineStart.DEFAULT, new DevisChosenAction(viewModel, null));
            } else {
               // Mixed types such as FACTURE and AUTRE, or a single type that is neither AUTRE nor
               // one of the four reimbursement types, leave the choice to the user.
               Logger.instance.log("[onFetchSessionDocuments] - ask user");
               state = viewModel.getState();
               newState = DemandeScanReviewViewModel.UiState.TypeSelectionRequired.INSTANCE;
               state.postValue(newState);
            }
         }
      } else {
         state = viewModel.getState();
         // With no typed documents the screen gets Success with an empty list, and no path is
         // chosen.
         newState = new DemandeScanReviewViewModel.UiState.Success(documents);
         state.postValue(newState);
      }
      Logger.instance.log("[onFetchSessionDocuments] - end");
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new FetchSessionDocumentsAction(this.viewModel, (Continuation) completion));
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((FetchSessionDocumentsAction) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
}
