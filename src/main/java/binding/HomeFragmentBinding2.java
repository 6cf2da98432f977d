package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of home_fragment: the dashboard's content frame and the loader shown while an e-mail
 * validation runs. HomeFragment looks the views up itself and builds this binding from them.
 */
public final class HomeFragmentBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout homeContent;

  public final FrameLayout mailLoader;

  public HomeFragmentBinding2(ConstraintLayout rootView, FrameLayout homeContent,
      FrameLayout mailLoader) {
    this.rootView = rootView;
    this.homeContent = homeContent;
    this.mailLoader = mailLoader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
