package com.fendedex.espaceclient.app.demande.scan.review;

import androidx.lifecycle.c0_2;

import binding.ViewBindings;
import collections.CollectionUtils;
import collections.CollectionsKt;
import concurrency.CoroutineDispatcher;
import concurrency.CoroutineLauncher;
import concurrency.CoroutineScope;
import continuation.Continuation;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import app.documents.DemandeType;
import app.documents.DocumentRef;
import documents.DocumentType;
import functions.Function2;
import logging.Logger;
import app.repository.DevisRepository;
import results.ResultChecks;
import types.Unit;
import app.ui.ListFilterKt;
import viewmodel.ViewModelScopes;

import java.util.ArrayList;
import java.util.LinkedHashSet;

@DebugMetadata(
   c = "com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel$onFetchSessionDocuments$1",
   f = "DemandeScanReviewViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchSessionDocumentsAction extends SuspendLambda implements Function2 {
   public final DemandeScanReviewViewModel viewModel;

   public FetchSessionDocumentsAction(DemandeScanReviewViewModel viewModel, Continuation<? super FetchSessionDocumentsAction> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultChecks.throwOnFailure($result);
      Logger.instance.log("[onFetchSessionDocuments] - start");
      DemandeScanReviewViewModel viewModel = this.viewModel;
      // Loading is published first and stays until one of the branches below replaces it.
      viewModel.getState().k(DemandeScanReviewViewModel.UiState.Loading.INSTANCE);
      DevisRepository repository = viewModel.repository;
      ArrayList documents = ListFilterKt.filterTypedDocuments(repository.getItems());
      boolean isEmpty = documents.isEmpty();
      c0_2<DemandeScanReviewViewModel.UiState> state;
      DemandeScanReviewViewModel.UiState newState;
      if (!isEmpty) {
         ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents));
         for (DocumentRef.TypedDocument document : (ArrayList<DocumentRef.TypedDocument>) documents) {
            types.add(document.type);
         }
         // True only when every document has the same type. For example, [FACTURE, FACTURE] gives
         // 1 distinct type, while [FACTURE, ORDONNANCE] gives 2 and so goes to asking the user.
         boolean singleType = CollectionUtils.distinct(types).size() == 1;
         // document types that lead to a reimbursement request
         DocumentType[] remboursementTypes = {DocumentType.FACTURE, DocumentType.ORDONNANCE, DocumentType.DECOMPTE_AUTRE_MUTUELLE, DocumentType.DECOMPTE_SECURITE_SOCIALE};
         LinkedHashSet remboursementTypeSet = new LinkedHashSet<>(ViewBindings.mapCapacity(4));
         for (int i = 0; i < 4; i++) {
            remboursementTypeSet.add(remboursementTypes[i]);
         }
         // The non-short-circuit & always evaluates first(...). The list is non-empty in this
         // branch, so it has an element.
         boolean isRemboursement = singleType & remboursementTypeSet.contains(((DocumentRef.TypedDocument) CollectionUtils.first(documents)).type);
         CoroutineDispatcher dispatcher = viewModel.dispatcher;
         if (isRemboursement) {
            Logger.instance.log("[onFetchSessionDocuments] - REMBOURSEMENT");
            repository.setPeriod(DemandeType.REMBOURSEMENT);
            // The period is set before launching, and the launched action sets it again before
            // routing. Routing and ShowDocuments run in that coroutine, possibly after the end log
            // below.
            CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), dispatcher, 0, new RemboursementChosenAction(viewModel, null), 2);
         } else {
            ArrayList devisTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documents));
            for (DocumentRef.TypedDocument document : (ArrayList<DocumentRef.TypedDocument>) documents) {
               devisTypes.add(document.type);
            }
            boolean singleDevisType = CollectionUtils.distinct(devisTypes).size() == 1;
            // Same single-type test as above. The devis path needs every document to be DEVIS.
            boolean isDevis = DocumentType.DEVIS == ((DocumentRef.TypedDocument) CollectionUtils.first(documents)).type;
            if (singleDevisType & isDevis) {
               Logger.instance.log("[onFetchSessionDocuments] - DEVIS");
               CoroutineLauncher.launch(ViewModelScopes.viewModelScope(viewModel), dispatcher, 0, new DevisChosenAction(viewModel, null), 2);
            } else {
               Logger.instance.log("[onFetchSessionDocuments] - ask user");
               state = viewModel.getState();
               newState = DemandeScanReviewViewModel.UiState.AskUser.INSTANCE;
               state.k(newState);
            }
         }
      } else {
         // Only an empty filtered list reaches here, and no route is taken.
         state = viewModel.getState();
         newState = DemandeScanReviewViewModel.UiState.Empty.INSTANCE;
         state.k(newState);
      }
      Logger.instance.log("[onFetchSessionDocuments] - end");
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new FetchSessionDocumentsAction(this.viewModel, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((FetchSessionDocumentsAction) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
}
