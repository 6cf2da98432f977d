package jalvovex;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import com.fendedex.espaceclient.app.home.compte.rib.CompteRibFragment;

import app.rib.ui.UIRib;

/**
 * Forwards a click to CompteRibFragment.handleModifyRib with the values captured at construction.
 */
public final class CompteRibClickListener implements View.OnClickListener {
  public final boolean flag;

  public final CompteRibFragment fragment;

  public final UIRib ribTarget;

  public CompteRibClickListener(final boolean flag, final CompteRibFragment fragment,
      final UIRib ribTarget) {
    this.flag = flag;
    this.fragment = fragment;
    this.ribTarget = ribTarget;
  }

  @Override
  public final void onClick(final View it) {
    Callback.onClick_enter(it);
    try {
      CompteRibFragment.handleModifyRib(flag,fragment,ribTarget);
    } finally {
      // Runs in finally, so it follows e() even when handleModifyRib throws.
      Callback.onClick_exit();
    }
  }
}
