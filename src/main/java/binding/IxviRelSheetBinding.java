/*
 * Binds ixvi_rel_sheet: a MotionLayout root holding three buttons, kalixiaButton, psvButton and
 * visioButton. bind resolves them in that order, and a missing button stops the lookups and throws
 * with that id's resource name. The root is exposed both through getRoot and through the
 * motionLayout field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * Binding of ixvi_rel_sheet.xml.
 */
public final class IxviRelSheetBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final Button kalixiaButton;
  /**
   * Same object as rootView; bind assigns the cast root and does no id lookup for it.
   */
  public final MotionLayout motionLayout;
  public final Button psvButton;
  public final Button visioButton;

  private IxviRelSheetBinding(MotionLayout rootView, Button kalixiaButton, MotionLayout motionLayout, Button psvButton, Button visioButton) {
    this.rootView = rootView;
    this.kalixiaButton = kalixiaButton;
    this.motionLayout = motionLayout;
    this.psvButton = psvButton;
    this.visioButton = visioButton;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static IxviRelSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IxviRelSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the MotionLayout itself to bind; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ixvi_rel_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IxviRelSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.kalixiaButton;
      Button kalixiaButton = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaButton == null) {
        break missingId;
      }
      // The cast sits between the first and second lookups. A missing kalixiaButton is reported by
      // id; otherwise a root that is not a MotionLayout throws ClassCastException before psvButton
      // is searched.
      MotionLayout motionLayout = (MotionLayout) rootView;
      id = R.id.psvButton;
      Button psvButton = ViewBindings.findChildViewById(rootView, id);
      if (psvButton == null) {
        break missingId;
      }
      id = R.id.visioButton;
      Button visioButton = ViewBindings.findChildViewById(rootView, id);
      if (visioButton == null) {
        break missingId;
      }
      return new IxviRelSheetBinding((MotionLayout) rootView, kalixiaButton, motionLayout, psvButton, visioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
