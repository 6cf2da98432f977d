/*
 * Binds demande_snr_praticien_numero_pro_fragment: an included header wrapped in
 * ScrollContentBinding, plus an EditTextView, a TextView and a Button under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind checks and binds the header first,
 * then checks the remaining ids in order, throwing a NullPointerException naming the first one
 * absent.
 */
package databinding;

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
import com.fendedex.espaceclient.app.utils.view.EditTextView;

/** View binding of res/layout/demande_snr_praticien_numero_pro_fragment.xml: the ADELI/RPPS number of the practitioner. */
public final class NumeroProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header view, built by ScrollContentBinding.bind from that view.
   */
  @NonNull
  public final ScrollContentBinding header;

  @NonNull
  public final EditTextView praticienNumeroProEditText;

  @NonNull
  public final TextView praticienNumeroProNotFound;

  @NonNull
  public final Button praticienNumeroProNextButton;

  private NumeroProBinding(@NonNull LinearLayout rootView, @NonNull ScrollContentBinding header, @NonNull EditTextView praticienNumeroProEditText, @NonNull TextView praticienNumeroProNotFound, @NonNull Button praticienNumeroProNextButton) {
    this.rootView = rootView;
    this.header = header;
    this.praticienNumeroProEditText = praticienNumeroProEditText;
    this.praticienNumeroProNotFound = praticienNumeroProNotFound;
    this.praticienNumeroProNextButton = praticienNumeroProNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumeroProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumeroProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.demande_snr_praticien_numero_pro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumeroProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Only the include's top view is looked up here; ScrollContentBinding.bind resolves its
      // children.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs before the other lookups, so any exception raised while binding the header comes
      // before the checks on the edit text, the not-found text and the button.
      ScrollContentBinding header = ScrollContentBinding.bind(headerView);

      id = R.id.praticienNumeroProEditText;
      EditTextView praticienNumeroProEditText = ViewBindings.findChildViewById(rootView, id);
      if (praticienNumeroProEditText == null) {
        break missingId;
      }

      id = R.id.praticienNumeroProNotFound;
      TextView praticienNumeroProNotFound = ViewBindings.findChildViewById(rootView, id);
      if (praticienNumeroProNotFound == null) {
        break missingId;
      }

      id = R.id.praticienNumeroProNextButton;
      Button praticienNumeroProNextButton = ViewBindings.findChildViewById(rootView, id);
      if (praticienNumeroProNextButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new NumeroProBinding((LinearLayout) rootView, header, praticienNumeroProEditText, praticienNumeroProNotFound, praticienNumeroProNextButton);
    }
    // Turns the id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
