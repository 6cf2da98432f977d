/*
 * Inflates universe_button_view and binds an ImageView, a TextView and a ConstraintLayout Group on
 * a ConstraintLayout root. inflate attaches on request and calls bind. bind checks the three ids
 * in order and throws on the first one not found below the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * Binding of universe_button_view.xml.
 */
public final class CoordinateLayout implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView universeImage;
  public final TextView prevoyanceLabel;
  /**
   * A Group changes the visibility of every view it references together, so hiding prevoyanceGroup
   * hides whatever views the layout lists in it.
   */
  public final Group prevoyanceGroup;

  private CoordinateLayout(ConstraintLayout rootView, ImageView universeImage, TextView prevoyanceLabel, Group prevoyanceGroup) {
    this.rootView = rootView;
    this.universeImage = universeImage;
    this.prevoyanceLabel = prevoyanceLabel;
    this.prevoyanceGroup = prevoyanceGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CoordinateLayout inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoordinateLayout inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but attached only below, and only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.universe_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoordinateLayout bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches within the root's children, not the root itself, so none of
      // these ids can sit on the root element.
      id = R.id.universeImage;
      ImageView universeImage = ViewBindings.findChildViewById(rootView, id);
      if (universeImage == null) {
        break missingId;
      }
      id = R.id.prevoyanceLabel;
      TextView prevoyanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (prevoyanceLabel == null) {
        break missingId;
      }
      id = R.id.prevoyanceGroup;
      Group prevoyanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (prevoyanceGroup == null) {
        break missingId;
      }
      // The cast needs a ConstraintLayout root; the three views found above are passed in lookup
      // order.
      return new CoordinateLayout((ConstraintLayout) rootView, universeImage, prevoyanceLabel, prevoyanceGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
