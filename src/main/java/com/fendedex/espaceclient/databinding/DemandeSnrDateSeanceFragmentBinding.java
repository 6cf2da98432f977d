/*
 * Gives typed access to the session date layout: an included scrolling header, a header text, a
 * text input for the date and a next button. Both inflate forms create the tree detached and end
 * in bind. bind checks the four ids in order, returning the binding only if all are found.
 * Otherwise it throws NullPointerException with the first missing id's resource name.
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
import binding.ScrollContentBinding;
import com.fendedex.espaceclient.R;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of res/layout/demande_snr_date_seance_fragment.xml: the date of a session. */
public final class DemandeSnrDateSeanceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollContentBinding header;

  @NonNull
  public final TextView dateSeanceHeaderTextView;

  @NonNull
  public final TextInputEditText dateSeanceEditText;

  @NonNull
  public final Button dateSeanceNextButton;

  private DemandeSnrDateSeanceFragmentBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull TextView dateSeanceHeaderTextView, @NonNull TextInputEditText dateSeanceEditText, @NonNull Button dateSeanceNextButton) {
    this.rootView = rootView;
    this.header = header;
    this.dateSeanceHeaderTextView = dateSeanceHeaderTextView;
    this.dateSeanceEditText = dateSeanceEditText;
    this.dateSeanceNextButton = dateSeanceNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeSnrDateSeanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: nothing is attached, and the root's parent-dependent layout attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeSnrDateSeanceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; addView runs only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.demande_snr_date_seance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeSnrDateSeanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out with id still holding that view's id for the
    // message.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is an include; its root view is wrapped by ScrollContentBinding.bind.
      ScrollContentBinding header = ScrollContentBinding.bind(headerView);

      id = R.id.dateSeanceHeaderTextView;
      TextView dateSeanceHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateSeanceHeaderTextView == null) {
        break missingId;
      }

      id = R.id.dateSeanceEditText;
      TextInputEditText dateSeanceEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateSeanceEditText == null) {
        break missingId;
      }

      id = R.id.dateSeanceNextButton;
      Button dateSeanceNextButton = ViewBindings.findChildViewById(rootView, id);
      if (dateSeanceNextButton == null) {
        break missingId;
      }

      return new DemandeSnrDateSeanceFragmentBinding((LinearLayout) rootView, header, dateSeanceHeaderTextView, dateSeanceEditText, dateSeanceNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if dateSeanceEditText is absent, the header and header text are found first,
    // and the message ends with the resource name of R.id.dateSeanceEditText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
