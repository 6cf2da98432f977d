/*
 * Binds home_tools_fragment, whose root is a MotionLayout holding a carousel, its indicator, two
 * cards each with a button, and a pie chart. inflate creates the tree unattached, adds it to
 * parent on request, then calls bind. bind looks up the seven children by id in order and throws,
 * naming the missing id, at the first one absent. The motionLayout field is not looked up but
 * taken from the root itself.
 */
package com.fendedex.espaceclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.HomeIndicatorView;
import com.fendedex.espaceclient.app.utils.view.pie.PieChartView;

/**
 * Binding of home_tools_fragment.xml.
 */
public final class HomeToolsFragmentBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final Carousel carousel;
  public final HomeIndicatorView indicatorCarousel;
  /**
   * Same object as rootView: bind casts the root into this field rather than searching for a
   * child, so this field and getRoot() return one instance.
   */
  public final MotionLayout motionLayout;
  public final Button simulerButton;
  public final LinearLayout simulerCard;
  public final Button synthesisButton;
  public final LinearLayout synthesisCard;
  public final PieChartView synthesisPie;

  private HomeToolsFragmentBinding(MotionLayout rootView, Carousel carousel, HomeIndicatorView indicatorCarousel, MotionLayout motionLayout, Button simulerButton, LinearLayout simulerCard, Button synthesisButton, LinearLayout synthesisCard, PieChartView synthesisPie) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.indicatorCarousel = indicatorCarousel;
    this.motionLayout = motionLayout;
    this.simulerButton = simulerButton;
    this.simulerCard = simulerCard;
    this.synthesisButton = synthesisButton;
    this.synthesisCard = synthesisCard;
    this.synthesisPie = synthesisPie;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  public static HomeToolsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeToolsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.home_tools_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeToolsFragmentBinding bind(View rootView) {
    int id;
    // Lookup order is carousel, indicatorCarousel, simulerButton, simulerCard, synthesisButton,
    // synthesisCard, synthesisPie. For example, with only synthesisCard missing, the first four
    // succeed and the exception names R.id.synthesisCard.
    missingId: {
      id = R.id.carousel;
      Carousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }
      id = R.id.indicatorCarousel;
      HomeIndicatorView indicatorCarousel = ViewBindings.findChildViewById(rootView, id);
      if (indicatorCarousel == null) {
        break missingId;
      }
      // Takes the root directly, so id is not updated and no null check applies. A root that is
      // not a MotionLayout throws ClassCastException here, after the carousel lookups but before
      // the button lookups.
      MotionLayout motionLayout = (MotionLayout) rootView;
      id = R.id.simulerButton;
      Button simulerButton = ViewBindings.findChildViewById(rootView, id);
      if (simulerButton == null) {
        break missingId;
      }
      id = R.id.simulerCard;
      LinearLayout simulerCard = ViewBindings.findChildViewById(rootView, id);
      if (simulerCard == null) {
        break missingId;
      }
      id = R.id.synthesisButton;
      Button synthesisButton = ViewBindings.findChildViewById(rootView, id);
      if (synthesisButton == null) {
        break missingId;
      }
      id = R.id.synthesisCard;
      LinearLayout synthesisCard = ViewBindings.findChildViewById(rootView, id);
      if (synthesisCard == null) {
        break missingId;
      }
      id = R.id.synthesisPie;
      PieChartView synthesisPie = ViewBindings.findChildViewById(rootView, id);
      if (synthesisPie == null) {
        break missingId;
      }
      // The root is cast a second time for the private rootView field; both casts yield the same
      // object.
      return new HomeToolsFragmentBinding((MotionLayout) rootView, carousel, indicatorCarousel, motionLayout, simulerButton, simulerCard, synthesisButton, synthesisCard, synthesisPie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
