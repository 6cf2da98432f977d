/*
 * Gives the request choice screen typed access to its title and two ChoiceButtonView buttons. Both
 * inflate overloads end in bind. bind looks up the title, then the send button, then the
 * simulation button, and throws NullPointerException naming the first id that is not found. When
 * all three are present it casts the root to LinearLayout and returns a binding whose fields are
 * all non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.ChoiceButtonView;

/** View binding of res/layout/demande_choice_fragment.xml: the Envoyer tab: send a document or simulate a reimbursement. */
public final class DemandeChoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView demandeChoiceTitle;

  /**
   * A custom view from the app's utils package; the typed lookup means the layout must declare
   * this class, or a subclass, under the id.
   */
  @NonNull
  public final ChoiceButtonView demandeChoiceEnvoiButton;

  @NonNull
  public final ChoiceButtonView demandeChoiceSimulationButton;

  private DemandeChoiceFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView demandeChoiceTitle, @NonNull ChoiceButtonView demandeChoiceEnvoiButton, @NonNull ChoiceButtonView demandeChoiceSimulationButton) {
    this.rootView = rootView;
    this.demandeChoiceTitle = demandeChoiceTitle;
    this.demandeChoiceEnvoiButton = demandeChoiceEnvoiButton;
    this.demandeChoiceSimulationButton = demandeChoiceSimulationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeChoiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demande_choice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeChoiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.demandeChoiceTitle;
      TextView demandeChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandeChoiceTitle == null) {
        break missingId;
      }

      id = R.id.demandeChoiceEnvoiButton;
      // The generic lookup's result is cast to ChoiceButtonView on assignment, so a different view
      // type under this id throws ClassCastException before the null check is reached.
      ChoiceButtonView demandeChoiceEnvoiButton = ViewBindings.findChildViewById(rootView, id);
      if (demandeChoiceEnvoiButton == null) {
        break missingId;
      }

      id = R.id.demandeChoiceSimulationButton;
      ChoiceButtonView demandeChoiceSimulationButton = ViewBindings.findChildViewById(rootView, id);
      if (demandeChoiceSimulationButton == null) {
        break missingId;
      }

      return new DemandeChoiceFragmentBinding((LinearLayout) rootView, demandeChoiceTitle, demandeChoiceEnvoiButton, demandeChoiceSimulationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
