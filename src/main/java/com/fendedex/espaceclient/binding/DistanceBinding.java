/*
 * Gives typed access to the distance layout's label and custom seek bar. inflate creates the tree
 * detached and passes it to bind. bind finds both views by id, in order, and throws
 * NullPointerException naming the first one absent.
 */
package com.fendedex.espaceclient.binding;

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
import com.fendedex.espaceclient.app.psv.appointment.result.filter.widget.IndicatorSeekBar;

/** Binding of layout distance: the filter sheet's distance label and slider. */
public final class DistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distanceFarText;

  @NonNull
  public final IndicatorSeekBar seekBar;

  private DistanceBinding(@NonNull LinearLayout rootView, @NonNull TextView distanceFarText,
      @NonNull IndicatorSeekBar seekBar) {
    this.rootView = rootView;
    this.distanceFarText = distanceFarText;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so bind runs on the layout root itself; attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistanceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view. For example, a layout without
    // seekBar yields a message ending in the resource name of R.id.seekBar, in package:id/seekBar
    // form.
    missingId: {
      id = R.id.distanceFarText;
      TextView distanceFarText = ViewBindings.findChildViewById(rootView, id);
      if (distanceFarText == null) {
        break missingId;
      }
      id = R.id.seekBar;
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      return new DistanceBinding((LinearLayout) rootView, distanceFarText, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
