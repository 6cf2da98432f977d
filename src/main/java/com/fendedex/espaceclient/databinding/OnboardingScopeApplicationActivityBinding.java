/*
 * Binds onboarding_scope_application_activity: a LinearLayout root with a toolbar, a title and two
 * buttons. The one-argument inflate delegates to the full one, which inflates detached, optionally
 * attaches to parent and calls bind. bind checks the four ids in a fixed order and, before any
 * binding is created, throws naming the first one missing.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * Binding of onboarding_scope_application_activity.xml.
 */
public final class OnboardingScopeApplicationActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Uses the AndroidX Toolbar class, so the view under this id must be that type or the assignment
   * in bind throws ClassCastException.
   */
  public final Toolbar toolbar;
  public final TextView scopeAppTitle;
  public final Button scopeAppContinueButton;
  public final Button toWebScopeButton;

  private OnboardingScopeApplicationActivityBinding(LinearLayout rootView, Toolbar toolbar, TextView scopeAppTitle, Button scopeAppContinueButton, Button toWebScopeButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.scopeAppTitle = scopeAppTitle;
    this.scopeAppContinueButton = scopeAppContinueButton;
    this.toWebScopeButton = toWebScopeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OnboardingScopeApplicationActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since attaching is done by addView
   * below.
   */
  public static OnboardingScopeApplicationActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_scope_application_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OnboardingScopeApplicationActivityBinding bind(View rootView) {
    int id;
    // Order is toolbar, scopeAppTitle, scopeAppContinueButton, toWebScopeButton. For example, if
    // both buttons are missing, the message names only R.id.scopeAppContinueButton, the first one
    // reached.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.scopeAppTitle;
      TextView scopeAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (scopeAppTitle == null) {
        break missingId;
      }
      id = R.id.scopeAppContinueButton;
      Button scopeAppContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (scopeAppContinueButton == null) {
        break missingId;
      }
      id = R.id.toWebScopeButton;
      Button toWebScopeButton = ViewBindings.findChildViewById(rootView, id);
      if (toWebScopeButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new OnboardingScopeApplicationActivityBinding((LinearLayout) rootView, toolbar, scopeAppTitle, scopeAppContinueButton, toWebScopeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
