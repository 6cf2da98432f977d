/*
 * Wraps the demande_top_banner layout in a typed holder: a ConstraintLayout root plus an
 * ImageButton, a plain View and a StepperView found inside it. inflate builds the view tree and
 * passes it to bind. bind looks up the three children by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.StepperView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Binding of layout demande_top_banner. */
public final class DemandeTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton animationView;

  @NonNull
  public final View footerView;

  @NonNull
  public final StepperView stepperView;

  private DemandeTopBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton animationView, @NonNull View footerView, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.footerView = footerView;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeTopBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (third argument false), so parent only supplies layout
    // parameters. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.demande_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeTopBannerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to one shared throw, and id always holds the last id tried. If
    // footerView is absent, the message names R.id.footerView even though animationView was
    // already found.
    missingId: {
      id = R.id.animationView;
      ImageButton animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.stepperView;
      StepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DemandeTopBannerBinding((ConstraintLayout) rootView, animationView, footerView, stepperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
