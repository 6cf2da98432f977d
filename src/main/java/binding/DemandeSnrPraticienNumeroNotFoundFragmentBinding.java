/*
 * Gives the practitioner-number-not-found screen typed access to its back, close and next buttons
 * under a ConstraintLayout root. Both inflate overloads load
 * demande_snr_praticien_numero_not_found_fragment and hand its root to bind. bind resolves the
 * back button, then the close button, then the next button, and throws NullPointerException naming
 * the first id not found. Otherwise it casts the root to ConstraintLayout and builds the binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** View binding of res/layout/demande_snr_praticien_numero_not_found_fragment.xml: the "ADELI/RPPS number not found" screen. */
public final class DemandeSnrPraticienNumeroNotFoundFragmentBinding implements ViewBinding {
  /**
   * The root type is ConstraintLayout here, so getRoot returns that type and bind's cast fails
   * with ClassCastException if the layout's root is something else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton praticienNumeroNotFoundBackButton;

  @NonNull
  public final ImageButton praticienNumeroNotFoundCloseButton;

  @NonNull
  public final Button praticienNumeroProNotFoundNextButton;

  private DemandeSnrPraticienNumeroNotFoundFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton praticienNumeroNotFoundBackButton, @NonNull ImageButton praticienNumeroNotFoundCloseButton, @NonNull Button praticienNumeroProNotFoundNextButton) {
    this.rootView = rootView;
    this.praticienNumeroNotFoundBackButton = praticienNumeroNotFoundBackButton;
    this.praticienNumeroNotFoundCloseButton = praticienNumeroNotFoundCloseButton;
    this.praticienNumeroProNotFoundNextButton = praticienNumeroProNotFoundNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeSnrPraticienNumeroNotFoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeSnrPraticienNumeroNotFoundFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. If attachToParent is true, the root is then added with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.demande_snr_praticien_numero_not_found_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeSnrPraticienNumeroNotFoundFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.praticienNumeroNotFoundBackButton;
      ImageButton praticienNumeroNotFoundBackButton = ViewBindings.findChildViewById(rootView, id);
      if (praticienNumeroNotFoundBackButton == null) {
        break missingId;
      }

      id = R.id.praticienNumeroNotFoundCloseButton;
      ImageButton praticienNumeroNotFoundCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (praticienNumeroNotFoundCloseButton == null) {
        break missingId;
      }

      id = R.id.praticienNumeroProNotFoundNextButton;
      Button praticienNumeroProNotFoundNextButton = ViewBindings.findChildViewById(rootView, id);
      if (praticienNumeroProNotFoundNextButton == null) {
        break missingId;
      }

      return new DemandeSnrPraticienNumeroNotFoundFragmentBinding((ConstraintLayout) rootView, praticienNumeroNotFoundBackButton, praticienNumeroNotFoundCloseButton, praticienNumeroProNotFoundNextButton);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, and itself throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
