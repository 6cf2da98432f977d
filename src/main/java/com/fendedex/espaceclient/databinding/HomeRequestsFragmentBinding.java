package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;

/**
 * Binding of home_requests_fragment.xml.
 */
public final class HomeRequestsFragmentBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Button cardButton;
  public final MotionLayout container;
  public final Button followButton;
  public final TextView notificationCount;
  public final TextView notificationLabel;
  public final Button otherButton;
  public final Button sendButton;
  public final TextView title;

  private HomeRequestsFragmentBinding(ScrollView rootView, Button cardButton, MotionLayout container, Button followButton, TextView notificationCount, TextView notificationLabel, Button otherButton, Button sendButton, TextView title) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.container = container;
    this.followButton = followButton;
    this.notificationCount = notificationCount;
    this.notificationLabel = notificationLabel;
    this.otherButton = otherButton;
    this.sendButton = sendButton;
    this.title = title;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static HomeRequestsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeRequestsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_requests_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeRequestsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardButton;
      Button cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }
      id = R.id.container;
      MotionLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }
      id = R.id.notificationCount;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }
      id = R.id.notificationLabel;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }
      id = R.id.otherButton;
      Button otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }
      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new HomeRequestsFragmentBinding((ScrollView) rootView, cardButton, container, followButton, notificationCount, notificationLabel, otherButton, sendButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
