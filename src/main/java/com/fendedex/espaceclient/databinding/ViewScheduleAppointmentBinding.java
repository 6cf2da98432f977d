/*
 * Binds the speciality search layout: the autocomplete field, the chip group, the delete button,
 * the description and the error text. inflate builds the view tree and hands it to bind, which
 * looks each view up under the root in that order. The first lookup that gives null breaks out of
 * the labelled block with id still set to that view's id. The code after the block turns that id
 * into the error message.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.google.android.material.chip.ChipGroup;

/** Binding of layout view_schedule_appointment: the speciality search field and its suggestions. */
public final class ViewScheduleAppointmentBinding implements ViewBinding {
  /**
   * The root is kept apart from the five child views because getRoot returns it and the child
   * lookups do not find it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorText;

  private ViewScheduleAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextView, @NonNull ChipGroup chipGroup,
      @NonNull ImageButton deleteButton, @NonNull TextView descriptionText,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.chipGroup = chipGroup;
    this.deleteButton = deleteButton;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no one-argument inflate, so callers must give parent and attachToParent.
   * Passing true with a null parent fails in addView.
   */
  @NonNull
  public static ViewScheduleAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_schedule_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleAppointmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that failed. For example, with
    // the chip group absent, id equals R.id.chipGroup and the message ends in id/chipGroup.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      AppCompatAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ViewScheduleAppointmentBinding((LinearLayout) rootView, autoCompleteTextView,
          chipGroup, deleteButton, descriptionText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
