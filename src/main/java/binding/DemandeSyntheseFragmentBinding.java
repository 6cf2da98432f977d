/*
 * Gives the request summary screen typed access to a nested header binding, a ViewFlipper, a
 * PiecesJointesItemView, a RecyclerView and a continue button. inflate loads
 * demande_synthese_fragment and passes the root to bind. bind checks the five ids in declaration
 * order and throws NullPointerException with the resource name of the first one missing. The
 * instance is built only after all five are found, with the root cast to LinearLayout, so every
 * public field is non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.PiecesJointesItemView;

/** View binding of res/layout/demande_synthese_fragment.xml: the summary of a request: the flipper shows the loader (child 0) or the documents and rows (child 1), then the send button. */
public final class DemandeSyntheseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollContentBinding header;

  /**
   * Switches between the loader and the content; piecesJointes and recyclerView are bound directly
   * by id, so they can be used whichever child is displayed.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final PiecesJointesItemView piecesJointes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button continueButton;

  private DemandeSyntheseFragmentBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull ViewFlipper viewFlipper, @NonNull PiecesJointesItemView piecesJointes, @NonNull RecyclerView recyclerView, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.header = header;
    this.viewFlipper = viewFlipper;
    this.piecesJointes = piecesJointes;
    this.recyclerView = recyclerView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeSyntheseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeSyntheseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demande_synthese_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeSyntheseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The header is looked up as a plain View so that its absence is caught here; only then is
      // it wrapped by ScrollContentBinding.bind.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ScrollContentBinding header = ScrollContentBinding.bind(headerView);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.piecesJointes;
      // Typed as the app's PiecesJointesItemView; a different widget under this id throws
      // ClassCastException on this assignment.
      PiecesJointesItemView piecesJointes = ViewBindings.findChildViewById(rootView, id);
      if (piecesJointes == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root cast happens last, after every lookup, so a wrong root type is reported only when
      // all views exist.
      return new DemandeSyntheseFragmentBinding((LinearLayout) rootView, header, viewFlipper, piecesJointes, recyclerView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
