/*
 * Gives the care type screen typed access to a nested header binding, a ViewFlipper, the
 * RecyclerView of choices and a link text view. Both inflate overloads load
 * demande_arborescence_type_soin_fragment and pass its root to bind. bind verifies the four
 * children in declaration order and throws NullPointerException with the resource name of the
 * first one missing. Only then does it cast the root to LinearLayout and build the instance.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** View binding of res/layout/demande_arborescence_type_soin_fragment.xml: the care type choice; the flipper shows the list with the "other care" link (child 0) or the loader (child 1). */
public final class DemandeArborescenceTypeSoinFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollContentBinding header;

  /**
   * The flipper's displayed child selects what is shown; the RecyclerView and link are bound
   * directly by id, so they can be used whichever child is showing.
   */
  @NonNull
  public final ViewFlipper demandeParcoursTypeSoinViewFlipper;

  @NonNull
  public final RecyclerView demandeParcoursTypeSoinRecyclerView;

  @NonNull
  public final TextView autreSoinsLink;

  private DemandeArborescenceTypeSoinFragmentBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull ViewFlipper demandeParcoursTypeSoinViewFlipper, @NonNull RecyclerView demandeParcoursTypeSoinRecyclerView, @NonNull TextView autreSoinsLink) {
    this.rootView = rootView;
    this.header = header;
    this.demandeParcoursTypeSoinViewFlipper = demandeParcoursTypeSoinViewFlipper;
    this.demandeParcoursTypeSoinRecyclerView = demandeParcoursTypeSoinRecyclerView;
    this.autreSoinsLink = autreSoinsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeArborescenceTypeSoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeArborescenceTypeSoinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true the root is added
    // with addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.demande_arborescence_type_soin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeArborescenceTypeSoinFragmentBinding bind(@NonNull View rootView) {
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

      id = R.id.demandeParcoursTypeSoinViewFlipper;
      ViewFlipper demandeParcoursTypeSoinViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (demandeParcoursTypeSoinViewFlipper == null) {
        break missingId;
      }

      id = R.id.demandeParcoursTypeSoinRecyclerView;
      RecyclerView demandeParcoursTypeSoinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (demandeParcoursTypeSoinRecyclerView == null) {
        break missingId;
      }

      id = R.id.autreSoinsLink;
      TextView autreSoinsLink = ViewBindings.findChildViewById(rootView, id);
      if (autreSoinsLink == null) {
        break missingId;
      }

      return new DemandeArborescenceTypeSoinFragmentBinding((LinearLayout) rootView, header, demandeParcoursTypeSoinViewFlipper, demandeParcoursTypeSoinRecyclerView, autreSoinsLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a successful bind means every field is
    // non-null, matching the @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
