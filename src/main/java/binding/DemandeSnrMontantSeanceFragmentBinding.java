/*
 * Holds the views of the session-amount screen under a ConstraintLayout root, built directly
 * through the public constructor rather than by inflating and binding. The constructor only stores
 * the six references, so the caller must supply non-null values; the annotations are not checked
 * at runtime.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of res/layout/demande_snr_montant_seance_fragment.xml (the amount of a session); the
 * fragment looks them up itself and hands them to this holder.
 */
public final class DemandeSnrMontantSeanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The header binding is built by the caller and passed in complete.
   */
  @NonNull
  public final ScrollContentBinding header;

  @NonNull
  public final TextInputEditText montantSeanceEditText;

  @NonNull
  public final TextInputLayout montantSeanceEditTextLayout;

  @NonNull
  public final TextView montantSeanceHeaderTextView;

  @NonNull
  public final Button montantSeanceNextButton;

  /**
   * Public because the class has no inflate or bind method of its own; the caller passes each view
   * already found.
   */
  public DemandeSnrMontantSeanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollContentBinding header, @NonNull TextInputEditText montantSeanceEditText,
      @NonNull TextInputLayout montantSeanceEditTextLayout,
      @NonNull TextView montantSeanceHeaderTextView, @NonNull Button montantSeanceNextButton) {
    this.rootView = rootView;
    this.header = header;
    this.montantSeanceEditText = montantSeanceEditText;
    this.montantSeanceEditTextLayout = montantSeanceEditTextLayout;
    this.montantSeanceHeaderTextView = montantSeanceHeaderTextView;
    this.montantSeanceNextButton = montantSeanceNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
