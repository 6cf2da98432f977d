/*
 * Binds the onboarding welcome layout to typed fields. inflate builds the layout's view tree and
 * hands it to bind, which looks up the title text and the continue button under the root, wraps
 * them, or throws with the resource name of the view it could not find.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * Binding of onboarding_welcome_activity.xml.
 */
public final class OnboardingWelcomeActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView welcomeTitle;
  public final Button welcomeContinueButton;

  private OnboardingWelcomeActivityBinding(LinearLayout rootView, TextView welcomeTitle, Button welcomeContinueButton) {
    this.rootView = rootView;
    this.welcomeTitle = welcomeTitle;
    this.welcomeContinueButton = welcomeContinueButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static OnboardingWelcomeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingWelcomeActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the inflater can build the root's layout params
    // from it. addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.onboarding_welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingWelcomeActivityBinding bind(View rootView) {
    int id;
    // id holds the id of the last lookup, so after a break it names the view that failed. For
    // example, a missing button gives a message ending in id/welcomeContinueButton.
    missingId: {
      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }
      id = R.id.welcomeContinueButton;
      Button welcomeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContinueButton == null) {
        break missingId;
      }
      return new OnboardingWelcomeActivityBinding((LinearLayout) rootView, welcomeTitle, welcomeContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
