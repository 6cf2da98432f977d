/*
 * Binds filter_dialog_fragment by doing every lookup inside the private constructor instead of in
 * bind. A generic find helper throws for any absent id. The distance area is an included layout
 * wrapped in DistanceBinding, and two fields are copied out of that nested binding rather than
 * looked up again. Lookups run in field-assignment order, so the first missing id in that order is
 * the one reported.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.psv.appointment.result.filter.widget.IndicatorSeekBar;
import com.fendedex.espaceclient.binding.DistanceBinding;
import com.google.android.material.button.MaterialButton;

/** Binding of layout filter_dialog_fragment: the filter sheet of the professionals' results. */
public final class FilterDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DistanceBinding distance;

  /** The distance label and slider of {@link #distance}, as the sheet reads them. */
  @NonNull
  public final TextView distanceFarText;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final Button shortButton;

  @NonNull
  public final Button longButton;

  @NonNull
  public final ComposeView withoutExceedingSwitch;

  @NonNull
  public final ComposeView patientSwitch;

  @NonNull
  public final View patientDisable;

  @NonNull
  public final ComposeView remoteSwitch;

  @NonNull
  public final View remoteDisable;

  @NonNull
  public final ComposeView scheduleSwitch;

  @NonNull
  public final View scheduleDisable;

  @NonNull
  public final MaterialButton validateButton;

  private FilterDialogFragmentBinding(@NonNull View root) {
    // The cast comes first, so a root that is not a NestedScrollView fails with a
    // ClassCastException before any lookup.
    this.rootView = (NestedScrollView) root;
    // distance is a blank final field, so this assignment must stay above the two lines that read
    // from it.
    this.distance = DistanceBinding.bind(find(root, R.id.distance));
    // These are the same objects the nested binding holds, so both paths point to one view.
    this.distanceFarText = distance.distanceFarText;
    this.seekBar = distance.seekBar;
    this.shortButton = find(root, R.id.shortButton);
    this.longButton = find(root, R.id.longButton);
    this.withoutExceedingSwitch = find(root, R.id.withoutExceedingSwitch);
    this.patientSwitch = find(root, R.id.patientSwitch);
    this.patientDisable = find(root, R.id.patientDisable);
    this.remoteSwitch = find(root, R.id.remoteSwitch);
    this.remoteDisable = find(root, R.id.remoteDisable);
    this.scheduleSwitch = find(root, R.id.scheduleSwitch);
    this.scheduleDisable = find(root, R.id.scheduleDisable);
    this.validateButton = find(root, R.id.validateButton);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogFragmentBinding bind(@NonNull View rootView) {
    return new FilterDialogFragmentBinding(rootView);
  }

  /**
   * T is inferred from the field being assigned, so a view of the wrong type surfaces as a
   * ClassCastException at that assignment rather than inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the full resource name of the id, not its number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
