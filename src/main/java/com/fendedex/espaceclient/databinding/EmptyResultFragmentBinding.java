/*
 * Gives typed access to the empty_result_fragment layout: a LinearLayout root holding a search
 * text, a filter Button and a cancel control typed as TextView. Both inflate overloads end in
 * bind, which checks the three ids in order and throws on the first one absent.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Binding of layout empty_result_fragment. */
public final class EmptyResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final TextView cancelButton;

  private EmptyResultFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView searchText, @NonNull Button filterButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.searchText = searchText;
    this.filterButton = filterButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the view is created without layout parameters from a container and is
   * never attached.
   */
  @NonNull
  public static EmptyResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only while attachToParent is false; otherwise parent.addView below
    // throws.
    View root = inflater.inflate(R.layout.empty_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run searchText, filterButton, cancelButton, and the first null breaks out with id
      // still set to that view. For example, a missing filterButton produces a message naming
      // R.id.filterButton.
      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.filterButton;
      Button filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new EmptyResultFragmentBinding((LinearLayout) rootView, searchText, filterButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
