/*
 * Binds the image_capture layout, whose ViewFlipper root is also exposed as imageCaptureFlipper.
 * bind resolves the capture button, the loading layout and the progress spinner in that order, and
 * throws naming the first one missing. inflate builds the tree detached and hands it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendedex.espaceclient.R;

/**
 * Binding for the capture button of the scanner (layout image_capture): the shutter, then its
 * loading child, in a ViewFlipper root.
 */
public final class ImageCaptureBinding implements ViewBinding {
  private final ViewFlipper rootView;

  public final ImageButton imageCaptureButton;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  public final ViewFlipper imageCaptureFlipper;

  public final ConstraintLayout imageCaptureLoadingButton;

  public final ProgressBar progressCircular;

  /**
   * Public, so views found elsewhere can be wrapped without bind's checks.
   */
  public ImageCaptureBinding(ViewFlipper rootView, ImageButton imageCaptureButton,
      ViewFlipper imageCaptureFlipper, ConstraintLayout imageCaptureLoadingButton,
      ProgressBar progressCircular) {
    this.rootView = rootView;
    this.imageCaptureButton = imageCaptureButton;
    this.imageCaptureFlipper = imageCaptureFlipper;
    this.imageCaptureLoadingButton = imageCaptureLoadingButton;
    this.progressCircular = progressCircular;
  }

  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * inflate uses false, then adds the view by hand, so bind receives the flipper rather than
   * parent; a true attachToParent requires a non-null parent.
   */
  public static ImageCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageCaptureBinding bind(View rootView) {
    // In the nested ifs, id advances with each lookup. For example, with the button and loading
    // layout present but progressCircular absent, id stays R.id.progressCircular for the message.
    int id = R.id.imageCaptureButton;
    ImageButton imageCaptureButton = ViewBindings.findChildViewById(rootView, id);
    if (imageCaptureButton != null) {
      id = R.id.imageCaptureLoadingButton;
      ConstraintLayout imageCaptureLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureLoadingButton != null) {
        id = R.id.progressCircular;
        ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
        if (progressCircular != null) {
          // One cast fills both rootView and imageCaptureFlipper. A root that is not a ViewFlipper
          // throws ClassCastException only after all three lookups succeed.
          ViewFlipper flipper = (ViewFlipper) rootView;
          return new ImageCaptureBinding(flipper, imageCaptureButton, flipper, imageCaptureLoadingButton, progressCircular);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
