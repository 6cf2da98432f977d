/*
 * Binds visio_finish_fragment: the back image, the title and subtitle texts and a button. Both
 * inflate overloads end in bind, which searches for the four views in order inside a labelled
 * block. The first absent view breaks out with id naming it, and a NullPointerException carrying
 * that resource name follows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Binding of layout visio_finish_fragment. */
public final class VisioFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView visioFinishBack;

  @NonNull
  public final TextView visioFinishTitle;

  @NonNull
  public final TextView visioFinishSubtitle;

  @NonNull
  public final Button visioFinishBt;

  private VisioFinishBinding(@NonNull LinearLayout rootView, @NonNull ImageView visioFinishBack, @NonNull TextView visioFinishTitle, @NonNull TextView visioFinishSubtitle, @NonNull Button visioFinishBt) {
    this.rootView = rootView;
    this.visioFinishBack = visioFinishBack;
    this.visioFinishTitle = visioFinishTitle;
    this.visioFinishSubtitle = visioFinishSubtitle;
    this.visioFinishBt = visioFinishBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisioFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing attaches the root, so the caller must add it to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisioFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.visio_finish_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisioFinishBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the failed lookup. For example, if the
    // subtitle is missing, the exception names visioFinishSubtitle and the button is never sought.
    missingId: {
      id = R.id.visioFinishBack;
      ImageView visioFinishBack = ViewBindings.findChildViewById(rootView, id);
      if (visioFinishBack == null) {
        break missingId;
      }

      id = R.id.visioFinishTitle;
      TextView visioFinishTitle = ViewBindings.findChildViewById(rootView, id);
      if (visioFinishTitle == null) {
        break missingId;
      }

      id = R.id.visioFinishSubtitle;
      TextView visioFinishSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (visioFinishSubtitle == null) {
        break missingId;
      }

      id = R.id.visioFinishBt;
      Button visioFinishBt = ViewBindings.findChildViewById(rootView, id);
      if (visioFinishBt == null) {
        break missingId;
      }

      // This is reached only if all four views exist. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new VisioFinishBinding((LinearLayout) rootView, visioFinishBack, visioFinishTitle, visioFinishSubtitle, visioFinishBt);
    }
    // Only a break reaches this point, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
