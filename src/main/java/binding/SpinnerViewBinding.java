/*
 * Binds a spinner-like view group for four layouts, and variant records which one filled the
 * fields. The general constructor takes variant as an argument, the next two constructors fix it
 * at 2 and 1, and bind fixes it at 3. bind first finds each required view by ID and throws a
 * NullPointerException naming the first one missing. getRoot narrows rootView by variant, to a
 * LinearLayout for 0 and a ConstraintLayout otherwise. Field types differ per variant, so callers
 * check variant before narrowing a cast.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.ChoiceButtonView;
import androidx.viewbinding.ViewBindings;

public final class SpinnerViewBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is bound.
  public final int variant;

  public final ViewGroup rootView;

  public final View spinnerContainer;

  public final View spinnerDropdown;

  public final View spinnerEditText;

  public final ViewGroup spinnerTextLayout;

  /**
   * This is Object because variant 1 stores an IncludedLayoutBinding rather than a view, while
   * variants 2 and 3 store a Button and a Spinner.
   */
  public final Object viewSpinner;

  /**
   * This is the only constructor that takes variant as an argument, and bind passes 3. A caller
   * passing 0 must supply a LinearLayout root, or getRoot's cast throws ClassCastException.
   */
  public SpinnerViewBinding(ViewGroup rootView, ViewGroup spinnerContainer, View spinnerDropdown,
      TextView spinnerEditText, ViewGroup spinnerTextLayout, Object viewSpinner, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
    this.spinnerDropdown = spinnerDropdown;
    this.spinnerEditText = spinnerEditText;
    this.spinnerTextLayout = spinnerTextLayout;
    this.viewSpinner = viewSpinner;
  }

  /**
   * This builds variant 2. Here spinnerContainer is an ImageButton, spinnerEditText is a
   * ConstraintLayout, spinnerTextLayout is a ViewFlipper and viewSpinner is a Button.
   */
  public SpinnerViewBinding(ConstraintLayout rootView,
      ImageButton spinnerContainer, ConstraintLayout spinnerEditText,
      TextView spinnerDropdown, ViewFlipper spinnerTextLayout,
      Button viewSpinner) {
    this.variant = 2;
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
    this.spinnerEditText = spinnerEditText;
    this.spinnerDropdown = spinnerDropdown;
    this.spinnerTextLayout = spinnerTextLayout;
    this.viewSpinner = viewSpinner;
  }

  /**
   * This builds variant 1. Here spinnerContainer is a Guideline, viewSpinner is an included
   * binding, and both spinnerEditText and spinnerTextLayout are ChoiceButtonViews.
   */
  public SpinnerViewBinding(ConstraintLayout rootView, Guideline spinnerContainer,
      IncludedLayoutBinding viewSpinner, TextView spinnerDropdown,
      ChoiceButtonView spinnerEditText, ChoiceButtonView spinnerTextLayout) {
    this.variant = 1;
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
    this.viewSpinner = viewSpinner;
    this.spinnerDropdown = spinnerDropdown;
    this.spinnerEditText = spinnerEditText;
    this.spinnerTextLayout = spinnerTextLayout;
  }

  /**
   * The cast ignores variant, so a variant 0 binding with the LinearLayout root that getRoot
   * expects throws ClassCastException here.
   */
  public final ConstraintLayout getRootConstraintLayout() {
    return (ConstraintLayout) rootView;
  }

  // Variant 0 is rooted in a LinearLayout, every other variant in a ConstraintLayout.
  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return getRootConstraintLayout();
    }
  }

  /**
   * Builds variant 3 from an already inflated view. rootView must be a ConstraintLayout, or the
   * cast at construction throws ClassCastException.
   */
  public static SpinnerViewBinding bind(View rootView) {
    // Holds the ID looked up last, so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.spinnerContainer;
      FrameLayout spinnerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.spinnerDropdown;
      ImageView spinnerDropdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropdown == null) {
        break missingId;
      }

      id = R.id.spinnerEditText;
      TextInputEditText spinnerEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (spinnerEditText == null) {
        break missingId;
      }

      id = R.id.spinnerTextLayout;
      TextInputLayout spinnerTextLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextLayout == null) {
        break missingId;
      }

      id = R.id.viewSpinner;
      Spinner viewSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      return new SpinnerViewBinding((ConstraintLayout) rootView, spinnerContainer, spinnerDropdown,
          spinnerEditText, spinnerTextLayout, viewSpinner, 3);
    }
    // The message is the fixed prefix joined to the package:type/entry resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
