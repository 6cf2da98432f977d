/*
 * Holds typed references to the reimbursement question layout: the scrolling header and the two
 * answer buttons. inflate builds the view tree and hands it to bind. bind looks up each required
 * view by id and returns the binding only if all are found; otherwise it throws with the missing
 * id's resource name.
 */
package com.fendedex.espaceclient.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ScrollContentBinding;
import com.fendedex.espaceclient.R;

/** View binding of res/layout/demande_nouveau_remboursement_fragment.xml: the question "already reimbursed by another insurer?". */
public final class DemandeNouveauRemboursementFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollContentBinding header;

  @NonNull
  public final Button nouveauRemboursementPositiveButton;

  @NonNull
  public final Button nouveauRemboursementNegativeButton;

  private DemandeNouveauRemboursementFragmentBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull Button nouveauRemboursementPositiveButton, @NonNull Button nouveauRemboursementNegativeButton) {
    this.rootView = rootView;
    this.header = header;
    this.nouveauRemboursementPositiveButton = nouveauRemboursementPositiveButton;
    this.nouveauRemboursementNegativeButton = nouveauRemboursementNegativeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeNouveauRemboursementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached, and the root's layout attributes that
    // depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeNouveauRemboursementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflate returns the layout's own root
    // rather than parent; the view is added by hand afterwards. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.demande_nouveau_remboursement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeNouveauRemboursementFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id before searching, so a break leaves id naming the first
    // view not found, which the code after the block reports.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is an included layout, so the found view is its root and ScrollContentBinding
      // wraps it.
      ScrollContentBinding header = ScrollContentBinding.bind(headerView);

      id = R.id.nouveauRemboursementPositiveButton;
      Button nouveauRemboursementPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (nouveauRemboursementPositiveButton == null) {
        break missingId;
      }

      id = R.id.nouveauRemboursementNegativeButton;
      Button nouveauRemboursementNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (nouveauRemboursementNegativeButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DemandeNouveauRemboursementFragmentBinding((LinearLayout) rootView, header, nouveauRemboursementPositiveButton, nouveauRemboursementNegativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
