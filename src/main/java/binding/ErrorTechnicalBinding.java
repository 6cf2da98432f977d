/*
 * Binds a layout with an included header, a ViewFlipper and a RecyclerView under a LinearLayout
 * root. bind finds the header view first and wraps it with ScrollContentBinding.bind, so the
 * header's own binding runs before the flipper and the list are looked up. A missing id breaks out
 * of the labeled block, and the code after it raises a NullPointerException naming the id last
 * tried. Both inflate forms create the tree unattached and then bind it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** View binding of res/layout/demande_type_devis_fragment.xml: the quote type choice; the flipper shows the loader (child 0) or the list (child 1). */
public final class ErrorTechnicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollContentBinding header;

  @NonNull
  public final ViewFlipper demandeTypeDevisViewFlipper;

  @NonNull
  public final RecyclerView demandeTypeDevisRecyclerView;

  private ErrorTechnicalBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull ViewFlipper demandeTypeDevisViewFlipper, @NonNull RecyclerView demandeTypeDevisRecyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.demandeTypeDevisViewFlipper = demandeTypeDevisViewFlipper;
    this.demandeTypeDevisRecyclerView = demandeTypeDevisRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorTechnicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTechnicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.demande_type_devis_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTechnicalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The included layout is bound through its own binding class, so header gives typed access
      // to that layout's views instead of a bare View.
      ScrollContentBinding header = ScrollContentBinding.bind(headerView);

      id = R.id.demandeTypeDevisViewFlipper;
      ViewFlipper demandeTypeDevisViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (demandeTypeDevisViewFlipper == null) {
        break missingId;
      }

      id = R.id.demandeTypeDevisRecyclerView;
      RecyclerView demandeTypeDevisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (demandeTypeDevisRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here even when all three
      // lookups succeed.
      return new ErrorTechnicalBinding((LinearLayout) rootView, header, demandeTypeDevisViewFlipper, demandeTypeDevisRecyclerView);
    }
    // id still names the failed lookup. For example, a missing flipper leaves id at
    // demandeTypeDevisViewFlipper, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
