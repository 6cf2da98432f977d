/*
 * Gives the confirmation screen typed access to a back ImageButton, a title, a delay text view and
 * a new-request Button. inflate loads demande_confirmation_fragment and passes the root to bind.
 * bind resolves the four ids in order and throws NullPointerException with the resource name of
 * the first one absent. Only a fully resolved set builds the instance, with the root cast to
 * LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/** View binding of res/layout/demande_confirmation_fragment.xml: the confirmation of a sent request: the expected processing time, back home or a new request. */
public final class DemandeConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageButton, not Button: the lookup's type must match the widget declared in the layout,
   * or the assignment in bind fails.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView confirmationTitle;

  @NonNull
  public final TextView delayTextView;

  @NonNull
  public final Button newDemandeButton;

  private DemandeConfirmationFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull TextView confirmationTitle, @NonNull TextView delayTextView, @NonNull Button newDemandeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmationTitle = confirmationTitle;
    this.delayTextView = delayTextView;
    this.newDemandeButton = newDemandeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, as in inflate(inflater, container, true), the root is added to
    // container as its last child before bind runs; container must then be non-null.
    View root = inflater.inflate(R.layout.demande_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeConfirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still set to the failed lookup. For example, if
    // delayTextView is absent, id equals R.id.delayTextView and newDemandeButton is never
    // searched.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmationTitle;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.delayTextView;
      TextView delayTextView = ViewBindings.findChildViewById(rootView, id);
      if (delayTextView == null) {
        break missingId;
      }

      id = R.id.newDemandeButton;
      Button newDemandeButton = ViewBindings.findChildViewById(rootView, id);
      if (newDemandeButton == null) {
        break missingId;
      }

      return new DemandeConfirmationFragmentBinding((LinearLayout) rootView, backButton, confirmationTitle, delayTextView, newDemandeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
