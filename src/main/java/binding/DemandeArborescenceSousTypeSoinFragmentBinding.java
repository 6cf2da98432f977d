/*
 * Binds the care sub-type layout: a nested header binding, two text views and a RecyclerView. bind
 * checks header, spinnerDropdown, spinnerEditText and spinnerTextLayout in that order and stops at
 * the first absent one with a NullPointerException naming its id. Only when all four exist is the
 * instance built, with the root cast to LinearLayout. Both inflate methods end in bind, so a
 * freshly inflated layout and a root supplied from elsewhere go through the same checks.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** View binding of res/layout/demande_arborescence_sous_type_soin_fragment.xml: the care sub-type choice (title, note, sub-types). */
public final class DemandeArborescenceSousTypeSoinFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header layout; its views are reached as header.<field> rather
   * than directly on this class.
   */
  @NonNull
  public final ScrollContentBinding header;

  @NonNull
  public final TextView spinnerDropdown;

  @NonNull
  public final TextView spinnerEditText;

  @NonNull
  public final RecyclerView spinnerTextLayout;

  private DemandeArborescenceSousTypeSoinFragmentBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull TextView spinnerDropdown, @NonNull TextView spinnerEditText, @NonNull RecyclerView spinnerTextLayout) {
    this.rootView = rootView;
    this.header = header;
    this.spinnerDropdown = spinnerDropdown;
    this.spinnerEditText = spinnerEditText;
    this.spinnerTextLayout = spinnerTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeArborescenceSousTypeSoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeArborescenceSousTypeSoinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached, and the caller adds it; with true
    // it is added to parent before bind runs.
    View root = inflater.inflate(R.layout.demande_arborescence_sous_type_soin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeArborescenceSousTypeSoinFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The header is found as a plain View first, so a null is caught here before it is handed to
      // ScrollContentBinding.bind.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ScrollContentBinding header = ScrollContentBinding.bind(headerView);

      id = R.id.spinnerDropdown;
      TextView spinnerDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropdown == null) {
        break missingId;
      }

      id = R.id.spinnerEditText;
      TextView spinnerEditText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditText == null) {
        break missingId;
      }

      id = R.id.spinnerTextLayout;
      // findChildViewById is generic, so the assignment casts the found view to RecyclerView; a
      // different widget type under this id throws ClassCastException here.
      RecyclerView spinnerTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextLayout == null) {
        break missingId;
      }

      return new DemandeArborescenceSousTypeSoinFragmentBinding((LinearLayout) rootView, header, spinnerDropdown, spinnerEditText, spinnerTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
