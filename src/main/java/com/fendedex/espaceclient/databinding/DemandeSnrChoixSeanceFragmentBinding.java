/*
 * Gives typed access to the session choice layout: an included scrolling header and two answer
 * buttons. Both inflate forms create the tree detached and end in bind. bind checks the header and
 * then each button by id, returning the binding only when all three are found. Otherwise it throws
 * NullPointerException with the first missing id's resource name.
 */
package com.fendedex.espaceclient.databinding;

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

/** View binding of res/layout/demande_snr_choix_seance_fragment.xml: the SNR pre-fill choice (keep the details read from the document or not). */
public final class DemandeSnrChoixSeanceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollContentBinding header;

  @NonNull
  public final Button snrChoixSeancePositiveButton;

  @NonNull
  public final Button snrChoixSeanceNegativeButton;

  private DemandeSnrChoixSeanceFragmentBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull Button snrChoixSeancePositiveButton, @NonNull Button snrChoixSeanceNegativeButton) {
    this.rootView = rootView;
    this.header = header;
    this.snrChoixSeancePositiveButton = snrChoixSeancePositiveButton;
    this.snrChoixSeanceNegativeButton = snrChoixSeanceNegativeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeSnrChoixSeanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; layout attributes on the root that need a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeSnrChoixSeanceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root; attachToParent true
    // then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.demande_snr_choix_seance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeSnrChoixSeanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the throw after the block names the view that failed.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is an include: the found view is its root, and ScrollContentBinding.bind wraps
      // it.
      ScrollContentBinding header = ScrollContentBinding.bind(headerView);

      id = R.id.snrChoixSeancePositiveButton;
      Button snrChoixSeancePositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (snrChoixSeancePositiveButton == null) {
        break missingId;
      }

      id = R.id.snrChoixSeanceNegativeButton;
      Button snrChoixSeanceNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (snrChoixSeanceNegativeButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DemandeSnrChoixSeanceFragmentBinding((LinearLayout) rootView, header, snrChoixSeancePositiveButton, snrChoixSeanceNegativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
