/*
 * Binds onboarding_scope_web_content, a LinearLayout with a title TextView and a button. It is
 * used on its own through inflate, or through bind on an already inflated container, as the
 * activity binding above does.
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
 * Binding of onboarding_scope_web_content.xml.
 */
public final class OnboardingScopeWebContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView scopeWebTitle;
  public final Button toAppScopeButton;

  private OnboardingScopeWebContentBinding(LinearLayout rootView, TextView scopeWebTitle, Button toAppScopeButton) {
    this.rootView = rootView;
    this.scopeWebTitle = scopeWebTitle;
    this.toAppScopeButton = toAppScopeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingScopeWebContentBinding inflate(LayoutInflater inflater) {
    // Creates the view without a parent, so it gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static OnboardingScopeWebContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_scope_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingScopeWebContentBinding bind(View rootView) {
    int id;
    // The title is looked up first; if it is missing, the button is not searched and the exception
    // names R.id.scopeWebTitle.
    missingId: {
      id = R.id.scopeWebTitle;
      TextView scopeWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (scopeWebTitle == null) {
        break missingId;
      }
      id = R.id.toAppScopeButton;
      Button toAppScopeButton = ViewBindings.findChildViewById(rootView, id);
      if (toAppScopeButton == null) {
        break missingId;
      }
      // The view passed in must itself be a LinearLayout, including when it comes from the
      // activity binding's container lookup, or this cast throws.
      return new OnboardingScopeWebContentBinding((LinearLayout) rootView, scopeWebTitle, toAppScopeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
