/*
 * Gives typed access to a bottom sheet layout with five title text views and one next button. The
 * three-argument inflate creates the tree detached and optionally attaches it, the one-argument
 * form inflates with no parent, and both end in bind. bind checks the six ids in order. It either
 * returns the binding or throws NullPointerException with the resource name of the first id not
 * found.
 */
package com.fendedex.espaceclient.binding;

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

/** Binding of layout point_vision_bottomsheet_fragment. */
public final class ObriNiaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ptVisionTitleOne;

  @NonNull
  public final TextView ptVisionTitleTwo;

  @NonNull
  public final TextView ptVisionTitleThree;

  @NonNull
  public final TextView ptVisionTitleFour;

  @NonNull
  public final TextView ptVisionTitleFive;

  @NonNull
  public final Button ptVisionBottomSheetNext;

  private ObriNiaBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView ptVisionTitleOne, @NonNull TextView ptVisionTitleTwo, @NonNull TextView ptVisionTitleThree, @NonNull TextView ptVisionTitleFour, @NonNull TextView ptVisionTitleFive, @NonNull Button ptVisionBottomSheetNext) {
    this.rootView = rootView;
    this.ptVisionTitleOne = ptVisionTitleOne;
    this.ptVisionTitleTwo = ptVisionTitleTwo;
    this.ptVisionTitleThree = ptVisionTitleThree;
    this.ptVisionTitleFour = ptVisionTitleFour;
    this.ptVisionTitleFive = ptVisionTitleFive;
    this.ptVisionBottomSheetNext = ptVisionBottomSheetNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObriNiaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's parent-dependent layout attributes are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObriNiaBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root instead of parent, which is
    // what bind needs; addView then attaches only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.point_vision_bottomsheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObriNiaBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on break it holds the failing view's id; reaching
    // the return means all six were found.
    missingId: {
      id = R.id.ptVisionTitleOne;
      TextView ptVisionTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (ptVisionTitleOne == null) {
        break missingId;
      }

      id = R.id.ptVisionTitleTwo;
      TextView ptVisionTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ptVisionTitleTwo == null) {
        break missingId;
      }

      id = R.id.ptVisionTitleThree;
      TextView ptVisionTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (ptVisionTitleThree == null) {
        break missingId;
      }

      id = R.id.ptVisionTitleFour;
      TextView ptVisionTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (ptVisionTitleFour == null) {
        break missingId;
      }

      id = R.id.ptVisionTitleFive;
      TextView ptVisionTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (ptVisionTitleFive == null) {
        break missingId;
      }

      id = R.id.ptVisionBottomSheetNext;
      Button ptVisionBottomSheetNext = ViewBindings.findChildViewById(rootView, id);
      if (ptVisionBottomSheetNext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ObriNiaBottomSheetBinding((LinearLayout) rootView, ptVisionTitleOne, ptVisionTitleTwo, ptVisionTitleThree, ptVisionTitleFour, ptVisionTitleFive, ptVisionBottomSheetNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with ptVisionTitleThree absent, the first two lookups succeed and the message
    // ends with the resource name of R.id.ptVisionTitleThree in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
