/*
 * Wraps an inflated main_fragment tree and exposes its title, counter text and switch as typed
 * fields. Both inflate overloads build the view detached and then call bind. bind looks each child
 * up by id and throws with the resource name of the first id it cannot find. The root is a
 * MotionLayout and also serves as the constraintLayout field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * Binding of main_fragment.xml.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Same object as constraintLayout, because bind passes the cast root for both.
   */
  private final MotionLayout rootView;

  public final MotionLayout constraintLayout;
  public final TextView homePddConter;
  public final TextView homeTitle;
  public final SwitchCompat switchHome;

  private HomeFragmentBinding(MotionLayout rootView, MotionLayout constraintLayout, TextView homePddConter, TextView homeTitle, SwitchCompat switchHome) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.homePddConter = homePddConter;
    this.homeTitle = homeTitle;
    this.switchHome = switchHome;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, parent is never touched and the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs, so attaching is done by hand. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeFragmentBinding bind(View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of the labeled block leaves it on
    // the first missing view. For example, a layout lacking homeTitle reports R.id.homeTitle's
    // name.
    missingId: {
      // The cast comes before any lookup, so a root that is not a MotionLayout throws
      // ClassCastException before any id is checked.
      MotionLayout constraintLayout = (MotionLayout) rootView;
      id = R.id.homePddConter;
      TextView homePddConter = ViewBindings.findChildViewById(rootView, id);
      if (homePddConter == null) {
        break missingId;
      }
      id = R.id.homeTitle;
      TextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }
      id = R.id.switchHome;
      SwitchCompat switchHome = ViewBindings.findChildViewById(rootView, id);
      if (switchHome == null) {
        break missingId;
      }
      return new HomeFragmentBinding((MotionLayout) rootView, constraintLayout, homePddConter, homeTitle, switchHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
