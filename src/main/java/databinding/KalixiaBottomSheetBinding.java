/*
 * Wraps a bottom-sheet layout whose only required child is a Button, exposed as a typed field next
 * to the LinearLayout root. inflate creates the view and passes it to bind, which throws a
 * NullPointerException naming the id if the button is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Binding of layout kalixia_bottom_sheet. */
public final class KalixiaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button kalixiaNext;

  private KalixiaBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button kalixiaNext) {
    this.rootView = rootView;
    this.kalixiaNext = kalixiaNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KalixiaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KalixiaBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the sheet's own top view; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.kalixia_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KalixiaBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds a single lookup; breaking out skips the return and reaches the
    // throw with id still set.
    missingId: {
      id = R.id.kalixiaNext;
      Button kalixiaNext = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaNext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new KalixiaBottomSheetBinding((LinearLayout) rootView, kalixiaNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
