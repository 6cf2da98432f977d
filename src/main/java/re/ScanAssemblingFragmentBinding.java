/*
 * Holds the views of the scan assembling screen: buttons to add a page and to continue, a counter
 * image, a header text and the ConstraintLayout root. inflate inflates the layout detached, adds
 * it to the parent only when asked, and passes it to bind. bind finds the four children by id and
 * throws NullPointerException naming the first one missing. The root is exposed twice, through
 * getRoot and as container, and both refer to the same object.
 */
package re;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * Binding for the scan confirmation screen (layout scan_assembling_fragment).
 */
public final class ScanAssemblingFragmentBinding implements ViewBinding {
  /**
   * Private, unlike container, which holds the same ConstraintLayout; only getRoot reads this
   * field.
   */
  private final ConstraintLayout rootView;

  public final Button assemblingAddPageButton;

  public final Button assemblingContinueButton;

  public final ImageView assemblingCounterImageView;

  public final TextView assemblingHeader;

  public final ConstraintLayout container;

  private ScanAssemblingFragmentBinding(ConstraintLayout rootView, Button assemblingAddPageButton,
      Button assemblingContinueButton, ImageView assemblingCounterImageView, TextView assemblingHeader,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.assemblingAddPageButton = assemblingAddPageButton;
    this.assemblingContinueButton = assemblingContinueButton;
    this.assemblingCounterImageView = assemblingCounterImageView;
    this.assemblingHeader = assemblingHeader;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScanAssemblingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False is passed so root is the layout's own top view; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.scan_assembling_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanAssemblingFragmentBinding bind(View rootView) {
    int id;
    // The lookups run in field order and stop at the first null, while id keeps that view's id for
    // the message below.
    missingId: {
      id = R.id.assemblingAddPageButton;
      Button assemblingAddPageButton = ViewBindings.findChildViewById(rootView, id);
      if (assemblingAddPageButton == null) {
        break missingId;
      }
      id = R.id.assemblingContinueButton;
      Button assemblingContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (assemblingContinueButton == null) {
        break missingId;
      }
      id = R.id.assemblingCounterImageView;
      ImageView assemblingCounterImageView = ViewBindings.findChildViewById(rootView, id);
      if (assemblingCounterImageView == null) {
        break missingId;
      }
      id = R.id.assemblingHeader;
      TextView assemblingHeader = ViewBindings.findChildViewById(rootView, id);
      if (assemblingHeader == null) {
        break missingId;
      }
      // The root is cast once and used as both rootView and container; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new ScanAssemblingFragmentBinding(container, assemblingAddPageButton, assemblingContinueButton,
          assemblingCounterImageView, assemblingHeader, container);
    }
    // getResourceName turns the int id into its resource name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
