/*
 * Inflates consents and binds five required controls on a LinearLayout root: close, accept, refuse
 * and parameter buttons and a message text. Both inflate overloads end in bind, which resolves ids
 * in the order close, message, accept, refuse, parameter and throws on the first absent one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * Binding of consents.xml.
 */
public final class ConsentsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button closeConsentsButton;
  public final TextView consentsMessage;
  public final Button acceptConsentsButton;
  public final Button refuseConsentsButton;
  public final Button parameterConsentsButton;

  private ConsentsBinding(LinearLayout rootView, Button closeConsentsButton, TextView consentsMessage, Button acceptConsentsButton, Button refuseConsentsButton, Button parameterConsentsButton) {
    this.rootView = rootView;
    this.closeConsentsButton = closeConsentsButton;
    this.consentsMessage = consentsMessage;
    this.acceptConsentsButton = acceptConsentsButton;
    this.refuseConsentsButton = refuseConsentsButton;
    this.parameterConsentsButton = parameterConsentsButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConsentsBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ConsentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that its LayoutParams type is used; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConsentsBinding bind(View rootView) {
    int id;
    // On a null lookup, control leaves this labelled block with id set to the view that was
    // missing.
    missingId: {
      id = R.id.closeConsentsButton;
      // findChildViewById is generic, so the cast to Button happens at this assignment. An element
      // with this id that is not a Button fails with ClassCastException here.
      Button closeConsentsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeConsentsButton == null) {
        break missingId;
      }
      id = R.id.consentsMessage;
      TextView consentsMessage = ViewBindings.findChildViewById(rootView, id);
      if (consentsMessage == null) {
        break missingId;
      }
      id = R.id.acceptConsentsButton;
      Button acceptConsentsButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptConsentsButton == null) {
        break missingId;
      }
      id = R.id.refuseConsentsButton;
      Button refuseConsentsButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseConsentsButton == null) {
        break missingId;
      }
      id = R.id.parameterConsentsButton;
      Button parameterConsentsButton = ViewBindings.findChildViewById(rootView, id);
      if (parameterConsentsButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new ConsentsBinding((LinearLayout) rootView, closeConsentsButton, consentsMessage, acceptConsentsButton, refuseConsentsButton, parameterConsentsButton);
    }
    // getResourceName yields package:id/name; a missing refuse button is reported by the entry
    // name refuseConsentsButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
