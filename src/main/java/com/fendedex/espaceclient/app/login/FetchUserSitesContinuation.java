/*
 * Carries the paused state of LoginViewModel.fetchUserSitesIfNeededAndNavigate as its coroutine
 * continuation; m stores the resumed value and calls that function again with this object.
 */
package com.fendedex.espaceclient.app.login;

import ul.i_2;

@am.e(
   c = "com.fendedex.espaceclient.app.login.LoginViewModel",
   f = "LoginViewModel.kt",
   l = {83, 100},
   m = "fetchUserSitesIfNeededAndNavigate-gIAlu-s"
)
public final class FetchUserSitesContinuation extends am.c_2 {
   public Object result;
   public int label;
   public LoginViewModel outerViewModel;
   public LoginViewModel stateViewModel;
   public LoginViewModel.AuthenticationFactor loginState;
   public final LoginViewModel viewModel;

   public FetchUserSitesContinuation(LoginViewModel viewModel, yl.d_2<? super FetchUserSitesContinuation> continuation) {
      super((yl.d_2) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object m(Object value) {
      this.result = value;
      // Sets the sign bit while keeping the low bits, so a label of 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      value = LoginViewModel.fetchUserSitesIfNeededAndNavigate(this.viewModel, null, this);
      // A COROUTINE_SUSPENDED result passes through unchanged; any other value is wrapped in a new
      // i_2.
      return value == zl.a_2.COROUTINE_SUSPENDED ? value : new i_2(value);
   }
}
