/*
 * Gives typed access to the eight required children of its layout under a LinearLayout root: a
 * back ImageView, five title TextViews, a warning TextView and a next Button. inflate builds the
 * tree and hands its root to bind. bind checks each id in the order the fields are declared,
 * inside a labelled block. Any missing id makes it leave the block and throw a
 * NullPointerException naming that id, so only a fully found set reaches the constructor.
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

/** Binding of layout kalixia_fragment. */
public final class KalixiaFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kalixiaBack;

  @NonNull
  public final TextView kalixiaTitleOne;

  @NonNull
  public final TextView kalixiaTitleTwo;

  @NonNull
  public final TextView kalixiaTitleThree;

  @NonNull
  public final TextView kalixiaTitleFour;

  @NonNull
  public final TextView kalixiaTitleFive;

  @NonNull
  public final TextView kalixiaWarning;

  @NonNull
  public final Button kalixiaNext;

  private KalixiaFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView kalixiaBack, @NonNull TextView kalixiaTitleOne, @NonNull TextView kalixiaTitleTwo, @NonNull TextView kalixiaTitleThree, @NonNull TextView kalixiaTitleFour, @NonNull TextView kalixiaTitleFive, @NonNull TextView kalixiaWarning, @NonNull Button kalixiaNext) {
    this.rootView = rootView;
    this.kalixiaBack = kalixiaBack;
    this.kalixiaTitleOne = kalixiaTitleOne;
    this.kalixiaTitleTwo = kalixiaTitleTwo;
    this.kalixiaTitleThree = kalixiaTitleThree;
    this.kalixiaTitleFour = kalixiaTitleFour;
    this.kalixiaTitleFive = kalixiaTitleFive;
    this.kalixiaWarning = kalixiaWarning;
    this.kalixiaNext = kalixiaNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KalixiaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: no layout params from a container and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KalixiaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation because, when attaching, the inflater would return parent
    // instead of this layout's root. The explicit addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.kalixia_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KalixiaFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if the third title is absent, the message names that title's id and the later ids
    // are never looked up.
    int id;
    missingId: {
      id = R.id.kalixiaBack;
      ImageView kalixiaBack = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaBack == null) {
        break missingId;
      }

      id = R.id.kalixiaTitleOne;
      TextView kalixiaTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaTitleOne == null) {
        break missingId;
      }

      id = R.id.kalixiaTitleTwo;
      TextView kalixiaTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaTitleTwo == null) {
        break missingId;
      }

      id = R.id.kalixiaTitleThree;
      TextView kalixiaTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaTitleThree == null) {
        break missingId;
      }

      id = R.id.kalixiaTitleFour;
      TextView kalixiaTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaTitleFour == null) {
        break missingId;
      }

      id = R.id.kalixiaTitleFive;
      TextView kalixiaTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaTitleFive == null) {
        break missingId;
      }

      id = R.id.kalixiaWarning;
      TextView kalixiaWarning = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaWarning == null) {
        break missingId;
      }

      id = R.id.kalixiaNext;
      Button kalixiaNext = ViewBindings.findChildViewById(rootView, id);
      if (kalixiaNext == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; another root type gives a ClassCastException here even
      // though every child was found.
      return new KalixiaFragmentBinding((LinearLayout) rootView, kalixiaBack, kalixiaTitleOne, kalixiaTitleTwo, kalixiaTitleThree, kalixiaTitleFour, kalixiaTitleFive, kalixiaWarning, kalixiaNext);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
