/*
 * Coroutine body that turns a biometric status code, the stored activation flag and the stored
 * token into at most one LoginEffect posted on the view model's effects. create copies the view
 * model and status into a new instance, and invoke runs that copy's invokeSuspend at once; the
 * body makes no suspending call.
 */
package com.fendedex.espaceclient.app.login;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.fendedex.espaceclient.app.login.LoginViewModel$onInitializeBiometric$1",
   f = "LoginViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OnInitializeBiometricLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final int biometricStatus;
   public final LoginViewModel viewModel;

   public OnInitializeBiometricLambda(LoginViewModel viewModel, int biometricStatus, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.biometricStatus = biometricStatus;
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      return ((OnInitializeBiometricLambda)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      LoginViewModel viewModel = this.viewModel;
      // Read once; every branch below uses this snapshot.
      boolean activated = viewModel.userBiometricActivationRepository.isBiometricActivated();
      MutableLiveData<LoginViewModel.LoginEffect> effects = viewModel.effects;
      int status = this.biometricStatus;
      LoginViewModel.LoginEffect effect;
      // Status 3 always shows the dialog; status 2 shows it only when not activated, and otherwise
      // the snackbar. Example: status 2 with activation on skips this branch and ends at
      // ShowSnackbar. Any status other than 1, 2 or 3 posts nothing.
      if (status == 2 && !activated || status == 3) {
         effect = LoginViewModel.LoginEffect.ShowDialog.INSTANCE;
         effects.postValue(effect);
      } else if (status == 1 && !activated || status == 1 && activated && viewModel.userEncryptedTokenRepository.getStoredToken() == null) {
         effect = LoginViewModel.LoginEffect.NavigateBack.INSTANCE;
         effects.postValue(effect);
      } else if (status == 1 && activated) {
         effect = LoginViewModel.LoginEffect.NavigateHome.INSTANCE;
         effects.postValue(effect);
      } else if (status == 2 && activated) {
         effect = LoginViewModel.LoginEffect.ShowSnackbar.INSTANCE;
         effects.postValue(effect);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)new OnInitializeBiometricLambda(this.viewModel, this.biometricStatus, continuation);
   }
}
