/*
 * Gives typed access to the five views of one spinner row layout: a container, a plain View, an
 * image and two text views. inflate builds the row detached and hands it to bind. bind looks the
 * views up by id in a fixed order and returns the binding only when all five exist; otherwise it
 * throws NullPointerException with the resource name of the first id not found.
 */
package com.fendedex.espaceclient.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * Binding of synthesis_spinner_item.xml: one row of the synthesis semester and beneficiary pickers.
 */
public final class NumeroProBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; synthesisContainer is a separate ConstraintLayout found
   * by id below it.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout synthesisContainer;
  public final View synthesisDisable;
  public final ImageView synthesisSpinnerCheck;
  public final TextView synthesisSpinnerName;
  public final TextView synthesisSpinnerUnavailable;

  private NumeroProBinding(ConstraintLayout rootView, ConstraintLayout synthesisContainer, View synthesisDisable, ImageView synthesisSpinnerCheck, TextView synthesisSpinnerName, TextView synthesisSpinnerUnavailable) {
    this.rootView = rootView;
    this.synthesisContainer = synthesisContainer;
    this.synthesisDisable = synthesisDisable;
    this.synthesisSpinnerCheck = synthesisSpinnerCheck;
    this.synthesisSpinnerName = synthesisSpinnerName;
    this.synthesisSpinnerUnavailable = synthesisSpinnerUnavailable;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NumeroProBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Two-argument form: parent supplies layout params, but the row is not attached.
    return inflate(inflater, parent, false);
  }

  public static NumeroProBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so inflate returns the
    // row's own root; true needs a non-null parent.
    View root = inflater.inflate(R.layout.synthesis_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NumeroProBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks to the throw, which
    // names that id. So the first of the five missing, in this order, is the one reported.
    missingId: {
      id = R.id.synthesisContainer;
      ConstraintLayout synthesisContainer = ViewBindings.findChildViewById(rootView, id);
      if (synthesisContainer == null) {
        break missingId;
      }
      id = R.id.synthesisDisable;
      View synthesisDisable = ViewBindings.findChildViewById(rootView, id);
      if (synthesisDisable == null) {
        break missingId;
      }
      id = R.id.synthesisSpinnerCheck;
      ImageView synthesisSpinnerCheck = ViewBindings.findChildViewById(rootView, id);
      if (synthesisSpinnerCheck == null) {
        break missingId;
      }
      id = R.id.synthesisSpinnerName;
      TextView synthesisSpinnerName = ViewBindings.findChildViewById(rootView, id);
      if (synthesisSpinnerName == null) {
        break missingId;
      }
      id = R.id.synthesisSpinnerUnavailable;
      TextView synthesisSpinnerUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (synthesisSpinnerUnavailable == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException.
      return new NumeroProBinding((ConstraintLayout) rootView, synthesisContainer, synthesisDisable, synthesisSpinnerCheck, synthesisSpinnerName, synthesisSpinnerUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
