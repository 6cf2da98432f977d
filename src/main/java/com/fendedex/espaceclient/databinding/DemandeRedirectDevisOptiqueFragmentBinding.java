/*
 * Gives typed access to the optical quote redirect layout's text and button. Both inflate forms
 * create the tree detached and end in bind. bind finds the text view and then the button by id,
 * and throws NullPointerException naming the first one absent.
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

/** View binding of res/layout/demande_redirect_devis_optique_fragment.xml: no need to send an optical quote: the button opens the partner opticians on the portal. */
public final class DemandeRedirectDevisOptiqueFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView demandeRedirectDevisOptiqueTextView;

  @NonNull
  public final Button findOpticienButton;

  private DemandeRedirectDevisOptiqueFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView demandeRedirectDevisOptiqueTextView, @NonNull Button findOpticienButton) {
    this.rootView = rootView;
    this.demandeRedirectDevisOptiqueTextView = demandeRedirectDevisOptiqueTextView;
    this.findOpticienButton = findOpticienButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeRedirectDevisOptiqueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's parent-dependent layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeRedirectDevisOptiqueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; addView attaches it only on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.demande_redirect_devis_optique_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeRedirectDevisOptiqueFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break carries the id of the missing view to the
    // message built after the block.
    missingId: {
      id = R.id.demandeRedirectDevisOptiqueTextView;
      TextView demandeRedirectDevisOptiqueTextView = ViewBindings.findChildViewById(rootView, id);
      if (demandeRedirectDevisOptiqueTextView == null) {
        break missingId;
      }

      id = R.id.findOpticienButton;
      Button findOpticienButton = ViewBindings.findChildViewById(rootView, id);
      if (findOpticienButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be one.
      return new DemandeRedirectDevisOptiqueFragmentBinding((LinearLayout) rootView, demandeRedirectDevisOptiqueTextView, findOpticienButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking findOpticienButton yields a message ending in
    // package:id/findOpticienButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
