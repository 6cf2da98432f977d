/*
 * Holds the views of a home card that were already looked up elsewhere. There is no inflate or
 * bind, only the public constructor, and getRoot returns the card.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of home_card_button_view, merged into HomeButtonView: HomeButtonView looks the views up
 * itself and builds this binding from them.
 */
public final class NumeroProBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final View animationView;

  public final ConstraintLayout content;

  public final View homeCardButton;

  public final View homeCardSubTitle;

  public final View homeCardTitle;

  public final ImageView iconView;

  /**
   * Every view is stored as passed, with no null check, so a view that was not found only surfaces
   * when its field is used. The animation, button and text views are kept as plain View.
   */
  public NumeroProBinding(MaterialCardView rootView, LottieAnimationView animationView,
      ConstraintLayout content, MaterialButton homeCardButton, MaterialTextView homeCardSubTitle,
      MaterialTextView homeCardTitle, ImageView iconView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.content = content;
    this.homeCardButton = homeCardButton;
    this.homeCardSubTitle = homeCardSubTitle;
    this.homeCardTitle = homeCardTitle;
    this.iconView = iconView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
