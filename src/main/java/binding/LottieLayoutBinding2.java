/*
 * Holds the views of two different layouts in one view binding, and the variant field records
 * which constructor filled it. Fields use broad types such as View or TextView so that each layout
 * can put its own widget kind in the same slot. For example, actionButton holds a Button in
 * variant 0 and a FrameLayout in variant 1. Callers must check variant before casting a field to a
 * concrete widget class. getRoot returns the ConstraintLayout root that either constructor stored.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class LottieLayoutBinding2 implements ViewBinding {
  // Selects which of the layouts sharing this class is bound.
  public final int variant;

  public final ConstraintLayout rootView;

  public final View animationView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  public final TextView detailText;

  public final View actionButton;

  public final View secondaryActionView;

  public final View footerView;

  public final View startImageView;

  public final View endImageView;

  public final ConstraintLayout actionContainer;

  /**
   * This builds variant 0. Here actionButton is a Button, and secondaryActionView and footerView
   * are Guidelines, so casting them to variant 1's MaterialButton or ConstraintLayout throws
   * ClassCastException.
   */
  public LottieLayoutBinding2(ConstraintLayout rootView, View animationView,
      TextView primaryText, TextView secondaryText, TextView tertiaryText,
      TextView detailText, TextView unusedText, Button actionButton,
      Guideline secondaryActionView, Guideline footerView, View startImageView,
      View endImageView, ConstraintLayout actionContainer) {
    this.variant = 0;
    this.rootView = rootView;
    this.animationView = animationView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.detailText = detailText;
    this.actionButton = actionButton;
    this.secondaryActionView = secondaryActionView;
    this.footerView = footerView;
    this.startImageView = startImageView;
    this.endImageView = endImageView;
    this.actionContainer = actionContainer;
  }

  /**
   * This builds variant 1. Here animationView is a LottieAnimationView, startImageView and
   * endImageView are ImageViews, secondaryActionView is a MaterialButton and footerView is a
   * ConstraintLayout. Parameters arrive in a different order from the variant 0 constructor.
   */
  public LottieLayoutBinding2(ConstraintLayout rootView, LottieAnimationView animationView,
      ImageView startImageView, ImageView endImageView, TextView primaryText,
      TextView secondaryText, FrameLayout unusedLayout, ConstraintLayout actionContainer,
      FrameLayout actionButton, TextView tertiaryText, MaterialButton secondaryActionView,
      ConstraintLayout footerView, TextView detailText) {
    this.variant = 1;
    this.rootView = rootView;
    this.animationView = animationView;
    this.startImageView = startImageView;
    this.endImageView = endImageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionContainer = actionContainer;
    this.actionButton = actionButton;
    this.tertiaryText = tertiaryText;
    this.secondaryActionView = secondaryActionView;
    this.footerView = footerView;
    this.detailText = detailText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
