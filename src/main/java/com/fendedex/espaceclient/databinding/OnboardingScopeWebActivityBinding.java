/*
 * Binds onboarding_scope_web_activity: a FrameLayout root holding a toolbar, an included content
 * block, a continue button and a FrameLayout container. bind finds each child by id in order. For
 * the content block, it finds the container view and hands it to
 * OnboardingScopeWebContentBinding.bind, so the result nests a second binding.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * Binding of onboarding_scope_web_activity.xml.
 */
public final class OnboardingScopeWebActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Toolbar toolbar;
  /**
   * A child binding rather than a view; its own root is the view found under
   * R.id.scopeWebContainer.
   */
  public final OnboardingScopeWebContentBinding scopeWebContainer;
  public final Button scopeWebContinueButton;
  public final FrameLayout onBoardingContainer;

  private OnboardingScopeWebActivityBinding(FrameLayout rootView, Toolbar toolbar, OnboardingScopeWebContentBinding scopeWebContainer, Button scopeWebContinueButton, FrameLayout onBoardingContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scopeWebContainer = scopeWebContainer;
    this.scopeWebContinueButton = scopeWebContinueButton;
    this.onBoardingContainer = onBoardingContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OnboardingScopeWebActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OnboardingScopeWebActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_scope_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingScopeWebActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.scopeWebContainer;
      // Fetched as a plain View because it is only used as the root for the nested bind.
      View scopeWebContainerView = ViewBindings.findChildViewById(rootView, id);
      if (scopeWebContainerView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if its title or button is missing,
      // naming that inner id rather than an id from this layout. The remaining lookups here are
      // then skipped.
      OnboardingScopeWebContentBinding scopeWebContainer = OnboardingScopeWebContentBinding.bind(scopeWebContainerView);
      id = R.id.scopeWebContinueButton;
      Button scopeWebContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (scopeWebContinueButton == null) {
        break missingId;
      }
      id = R.id.onBoardingContainer;
      FrameLayout onBoardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingContainer == null) {
        break missingId;
      }
      // Needs a FrameLayout root; another root type throws ClassCastException here.
      return new OnboardingScopeWebActivityBinding((FrameLayout) rootView, toolbar, scopeWebContainer, scopeWebContinueButton, onBoardingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
