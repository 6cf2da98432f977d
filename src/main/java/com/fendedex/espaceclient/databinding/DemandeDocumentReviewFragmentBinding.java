/*
 * Gives typed access to the document review layout: a description text, a next button, a custom
 * attachment view, a view flipper and an included top banner bound through its own binding class.
 * inflate builds the tree detached and passes it to bind. bind looks up the five ids in order and
 * returns the binding only when every one is found. Otherwise it throws NullPointerException with
 * the first missing id's resource name.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.PiecesJointesItemView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Binding of layout demande_document_review_fragment. */
public final class DemandeDocumentReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView documentReviewDescriptionTextView;

  @NonNull
  public final Button documentReviewNextButton;

  @NonNull
  public final PiecesJointesItemView piecesJointesItemView;

  @NonNull
  public final ViewFlipper piecesJointesViewFlipper;

  /**
   * Included layout, exposed as its own binding rather than as a raw view.
   */
  @NonNull
  public final DemandeTopBannerBinding topBanner;

  private DemandeDocumentReviewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView documentReviewDescriptionTextView, @NonNull Button documentReviewNextButton, @NonNull PiecesJointesItemView piecesJointesItemView, @NonNull ViewFlipper piecesJointesViewFlipper, @NonNull DemandeTopBannerBinding topBanner) {
    this.rootView = rootView;
    this.documentReviewDescriptionTextView = documentReviewDescriptionTextView;
    this.documentReviewNextButton = documentReviewNextButton;
    this.piecesJointesItemView = piecesJointesItemView;
    this.piecesJointesViewFlipper = piecesJointesViewFlipper;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeDocumentReviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. Attachment
    // happens afterwards only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.demande_document_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeDocumentReviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one shared throw. id is set just before
    // each search, so the message names the view that was not found.
    missingId: {
      id = R.id.documentReviewDescriptionTextView;
      TextView documentReviewDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentReviewDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.documentReviewNextButton;
      Button documentReviewNextButton = ViewBindings.findChildViewById(rootView, id);
      if (documentReviewNextButton == null) {
        break missingId;
      }

      id = R.id.piecesJointesItemView;
      PiecesJointesItemView piecesJointesItemView = ViewBindings.findChildViewById(rootView, id);
      if (piecesJointesItemView == null) {
        break missingId;
      }

      id = R.id.piecesJointesViewFlipper;
      ViewFlipper piecesJointesViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (piecesJointesViewFlipper == null) {
        break missingId;
      }

      id = R.id.topBanner;
      // The banner is looked up as a plain View because it is an include; its root is then handed
      // to DemandeTopBannerBinding.bind.
      View topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }
      DemandeTopBannerBinding binding_topBanner = DemandeTopBannerBinding.bind(topBanner);

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new DemandeDocumentReviewFragmentBinding((ConstraintLayout) rootView, documentReviewDescriptionTextView, documentReviewNextButton, piecesJointesItemView, piecesJointesViewFlipper, binding_topBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
