package com.fendedex.espaceclient.app.login;

import app.coroutines.i_2;

import androidx.lifecycle.c0_2;

import app.ui.functional.p_2;

import rm.b0_2;

import ul.n_2;

@am.e(
   c = "com.fendedex.espaceclient.app.login.LoginViewModel$onInitializeBiometric$1",
   f = "LoginViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OnInitializeBiometricLambda extends i_2 implements p_2 {
   public final int biometricStatus;
   public final LoginViewModel viewModel;

   public OnInitializeBiometricLambda(LoginViewModel viewModel, int biometricStatus, yl.d_2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.biometricStatus = biometricStatus;
   }

   @Override
   public final Object j0_2(Object scope, Object continuation) {
      return ((OnInitializeBiometricLambda)(Object)this.a((b0_2)scope, (yl.d_2)continuation)).m(n_2.a);
   }

   @Override
   public final Object m(Object result) {
      a3.a_2.Y(result);
      LoginViewModel viewModel = this.viewModel;
      boolean activated = viewModel.userBiometricActivationRepository.isBiometricActivated();
      c0_2<LoginViewModel.LoginEffect> effects = viewModel.effects;
      int status = this.biometricStatus;
      LoginViewModel.LoginEffect effect;
      // Status 3 shows the dialog whatever the activation. Status 2 shows it only when not
      // activated.
      if (status == 2 && !activated || status == 3) {
         effect = LoginViewModel.LoginEffect.ShowDialog.INSTANCE;
         effects.k(effect);
      } else if (status == 1 && !activated || status == 1 && activated && viewModel.userEncryptedTokenRepository.getEncryptedToken() == null) {
         effect = LoginViewModel.LoginEffect.NavigateBack.INSTANCE;
         effects.k(effect);
      } else if (status == 1 && activated) {
         effect = LoginViewModel.LoginEffect.NavigateHome.INSTANCE;
         effects.k(effect);
      } else if (status == 2 && activated) {
         effect = LoginViewModel.LoginEffect.ShowSnackbar.INSTANCE;
         effects.k(effect);
      }

      return n_2.a;
   }

   @Override
   public final yl.d_2<n_2> a(Object value, yl.d_2<?> continuation) {
      // Each run gets a fresh instance carrying the same view model and status.
      return (yl.d_2<n_2>)(yl.d_2)new OnInitializeBiometricLambda(this.viewModel, this.biometricStatus, continuation);
   }
}
