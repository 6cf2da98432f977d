/*
 * Gives typed access to the care type sheet's spinner and next button. inflate produces the
 * detached view tree and passes it to bind. bind finds the spinner and then the button by id, and
 * throws NullPointerException naming the first one absent.
 */
package com.fendedex.espaceclient.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** View binding of res/layout/type_soin_bottomsheet_fragment.xml: the "other care" sheet: a care type list and the next button. */
public final class TypeSoinBottomsheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner autreTypeSoinSpinner;

  @NonNull
  public final Button autreTypeSoinNextButton;

  private TypeSoinBottomsheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull Spinner autreTypeSoinSpinner, @NonNull Button autreTypeSoinNextButton) {
    this.rootView = rootView;
    this.autreTypeSoinSpinner = autreTypeSoinSpinner;
    this.autreTypeSoinNextButton = autreTypeSoinNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeSoinBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: nothing is attached, and the root's layout attributes that depend on a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeSoinBottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent; addView
    // is then called only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.type_soin_bottomsheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeSoinBottomsheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break skips to the throw with id still naming that view.
    missingId: {
      id = R.id.autreTypeSoinSpinner;
      Spinner autreTypeSoinSpinner = ViewBindings.findChildViewById(rootView, id);
      if (autreTypeSoinSpinner == null) {
        break missingId;
      }

      id = R.id.autreTypeSoinNextButton;
      Button autreTypeSoinNextButton = ViewBindings.findChildViewById(rootView, id);
      if (autreTypeSoinNextButton == null) {
        break missingId;
      }

      // Both views exist at this point; the root must be a LinearLayout for the cast.
      return new TypeSoinBottomsheetFragmentBinding((LinearLayout) rootView, autreTypeSoinSpinner, autreTypeSoinNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
