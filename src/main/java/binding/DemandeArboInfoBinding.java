/*
 * Wraps the demande_arbo_info layout, whose only bound child is demandeInfoSubHeader. Both inflate
 * methods funnel into bind, which casts the root to LinearLayout and throws NullPointerException
 * with the resource name when that child is absent.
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

/** View binding of res/layout/demande_arbo_info.xml: the waiting screen while the scanned document is analysed. */
public final class DemandeArboInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView demandeInfoSubHeader;

  private DemandeArboInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView demandeInfoSubHeader) {
    this.rootView = rootView;
    this.demandeInfoSubHeader = demandeInfoSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeArboInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeArboInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.demande_arbo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeArboInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the error, where id names
    // the missing view.
    missingId: {
      id = R.id.demandeInfoSubHeader;
      TextView demandeInfoSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (demandeInfoSubHeader == null) {
        break missingId;
      }

      return new DemandeArboInfoBinding((LinearLayout) rootView, demandeInfoSubHeader);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
