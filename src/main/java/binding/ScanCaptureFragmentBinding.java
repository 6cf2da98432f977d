/*
 * Binds the scanner capture screen's views, and variant records which of two layouts filled the
 * fields: 0 from inflate or the first constructor, 1 from the second constructor. inflate inflates
 * the layout and then looks up each required view by ID in a fixed order. The first view found
 * absent ends the search and throws a NullPointerException naming that ID's resource name. Views
 * of the included capture layout are looked up inside the include and wrapped in an
 * ImageCaptureBinding before the remaining top-level views are checked. Fields have broad types so
 * that both variants fit, so callers check variant before narrowing a cast.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.geniusscansdk.camera.DefaultFocusIndicator;
import com.fendedex.espaceclient.R;
import androidx.viewbinding.ViewBindings;

public final class ScanCaptureFragmentBinding implements ViewBinding {
  // Selects which of the layouts sharing this class is bound.
  public final int variant;

  public final ConstraintLayout rootView;

  public final View askPermissionButton;

  public final View borderBottom;

  public final View borderEnd;

  public final View cameraPermissionContainer;

  /**
   * This is Object rather than View because variant 0 stores an ImageCaptureBinding wrapping the
   * included layout, while variant 1 stores a CardView.
   */
  public final Object captureInclude;

  /**
   * In variant 0 this is the same ConstraintLayout object as rootView; variant 1 stores a separate
   * CardView here.
   */
  public final ViewGroup rootLayout;

  public final TextView documentCounterTextView;

  public final View focusIndicator;

  public final TextView guidanceTextView;

  public final View scanFragment;

  public final TextView ungrantedPermissionTextView;

  public final TextView uploadDocumentButton;

  /**
   * This is the variant 0 constructor that inflate calls. In this layout focusIndicator is a
   * DefaultFocusIndicator and scanFragment is a FragmentContainerView.
   */
  public ScanCaptureFragmentBinding(ConstraintLayout rootView,
      Button askPermissionButton, View borderBottom, View borderEnd,
      ConstraintLayout cameraPermissionContainer, ImageCaptureBinding captureInclude,
      ConstraintLayout rootLayout, TextView documentCounterTextView,
      DefaultFocusIndicator focusIndicator, TextView guidanceTextView,
      FragmentContainerView scanFragment,
      TextView ungrantedPermissionTextView, Button uploadDocumentButton) {
    this.variant = 0;
    this.rootView = rootView;
    this.askPermissionButton = askPermissionButton;
    this.borderBottom = borderBottom;
    this.borderEnd = borderEnd;
    this.cameraPermissionContainer = cameraPermissionContainer;
    this.captureInclude = captureInclude;
    this.rootLayout = rootLayout;
    this.documentCounterTextView = documentCounterTextView;
    this.focusIndicator = focusIndicator;
    this.guidanceTextView = guidanceTextView;
    this.scanFragment = scanFragment;
    this.ungrantedPermissionTextView = ungrantedPermissionTextView;
    this.uploadDocumentButton = uploadDocumentButton;
  }

  /**
   * Returns a variant 0 binding whose root is not attached to parent, or throws
   * NullPointerException as soon as any required view is absent.
   */
  public static ScanCaptureFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.home_scanner_capture_fragment, parent, false);
    // Holds the top-level ID checked last, so after a break out of missingId it names the missing
    // view for the error message.
    int id;
    missingId: {
      id = R.id.askPermissionButton;
      Button askPermissionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (askPermissionButton == null) {
        break missingId;
      }

      id = R.id.borderBottom;
      View borderBottom = ViewBindings.findChildViewById(rootView, id);
      if (borderBottom == null) {
        break missingId;
      }

      id = R.id.borderEnd;
      View borderEnd = ViewBindings.findChildViewById(rootView, id);
      if (borderEnd == null) {
        break missingId;
      }

      // Required to be present, but not kept in the binding.
      id = R.id.borderStart;
      // The borderStart and borderTop views are only checked for presence, so a layout lacking
      // either one still makes inflate throw.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.borderTop;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.cameraPermissionContainer;
      ConstraintLayout cameraPermissionContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionContainer == null) {
        break missingId;
      }

      // The include's root carries this ID in the outer layout, and the next three lookups search
      // beneath that root instead of rootView.
      id = R.id.captrureInclude;
      View captureInclude = ViewBindings.findChildViewById(rootView, id);
      if (captureInclude == null) {
        break missingId;
      }

      // Views of the included capture layout are reported against the include's own root.
      int includeId;
      // Only the three lookups inside the include break to this label. The later top-level lookups
      // break to missingId even though they sit inside this block.
      missingIncludeId: {
        includeId = R.id.imageCaptureButton;
        ImageButton imageCaptureButton =
            (ImageButton) ViewBindings.findChildViewById(captureInclude, includeId);
        if (imageCaptureButton == null) {
          break missingIncludeId;
        }

        // The include root must itself be a ViewFlipper. The cast runs only after
        // imageCaptureButton is found, and any other root type throws ClassCastException.
        ViewFlipper captureFlipper = (ViewFlipper) captureInclude;

        includeId = R.id.imageCaptureLoadingButton;
        ConstraintLayout imageCaptureLoadingButton =
            (ConstraintLayout) ViewBindings.findChildViewById(captureInclude, includeId);
        if (imageCaptureLoadingButton == null) {
          break missingIncludeId;
        }

        includeId = R.id.progressCircular;
        ProgressBar progressCircular =
            (ProgressBar) ViewBindings.findChildViewById(captureInclude, includeId);
        if (progressCircular == null) {
          break missingIncludeId;
        }

        // captureFlipper is passed as both the first and the third argument, so the nested
        // binding's root and one of its views are the same object.
        ImageCaptureBinding captureBinding = new ImageCaptureBinding(captureFlipper,
            imageCaptureButton, captureFlipper, imageCaptureLoadingButton, progressCircular);
        // rootView must be a ConstraintLayout, because it is passed as both rootView and
        // rootLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        id = R.id.documentCounterTextView;
        TextView documentCounterTextView =
            (TextView) ViewBindings.findChildViewById(rootView, id);
        if (documentCounterTextView == null) {
          break missingId;
        }

        id = R.id.focusIndicator;
        DefaultFocusIndicator focusIndicator =
            (DefaultFocusIndicator) ViewBindings.findChildViewById(rootView, id);
        if (focusIndicator == null) {
          break missingId;
        }

        id = R.id.guidanceTextView;
        TextView guidanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (guidanceTextView == null) {
          break missingId;
        }

        id = R.id.scanFragment;
        FragmentContainerView scanFragment =
            (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (scanFragment == null) {
          break missingId;
        }

        id = R.id.ungrantedPermissionTextView;
        TextView ungrantedPermissionTextView =
            (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ungrantedPermissionTextView == null) {
          break missingId;
        }

        id = R.id.uploadDocumentButton;
        Button uploadDocumentButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (uploadDocumentButton == null) {
          break missingId;
        }

        // Reached only after every top-level and included lookup above returned a non-null view.
        return new ScanCaptureFragmentBinding(rootLayout, askPermissionButton, borderBottom,
            borderEnd, cameraPermissionContainer, captureBinding, rootLayout,
            documentCounterTextView, focusIndicator, guidanceTextView, scanFragment,
            ungrantedPermissionTextView, uploadDocumentButton);
      }
      // Uses includeId, which still holds the included view ID that failed, and resolves its name
      // through the include's resources.
      String missingIncludeId = captureInclude.getResources().getResourceName(includeId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIncludeId));
    }
    // Reached for any missing top-level view, including those checked after the include. The
    // message is the fixed prefix joined to the full package:type/entry resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This is the variant 1 constructor for a different layout. cameraPermissionContainer and
   * askPermissionButton are ImageViews, borderEnd and captureInclude are CardViews, and
   * focusIndicator and scanFragment are plain TextViews, so variant 0 casts on these fields throw
   * ClassCastException.
   */
  public ScanCaptureFragmentBinding(ConstraintLayout rootView, TextView documentCounterTextView,
      ImageView cameraPermissionContainer, TextView guidanceTextView, CardView rootLayout,
      ImageView askPermissionButton, TextView ungrantedPermissionTextView,
      TextView uploadDocumentButton, CardView borderEnd, View borderBottom,
      CardView captureInclude, TextView focusIndicator, TextView scanFragment) {
    this.variant = 1;
    this.rootView = rootView;
    this.documentCounterTextView = documentCounterTextView;
    this.cameraPermissionContainer = cameraPermissionContainer;
    this.guidanceTextView = guidanceTextView;
    this.rootLayout = rootLayout;
    this.askPermissionButton = askPermissionButton;
    this.ungrantedPermissionTextView = ungrantedPermissionTextView;
    this.uploadDocumentButton = uploadDocumentButton;
    this.borderEnd = borderEnd;
    this.borderBottom = borderBottom;
    this.captureInclude = captureInclude;
    this.focusIndicator = focusIndicator;
    this.scanFragment = scanFragment;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
