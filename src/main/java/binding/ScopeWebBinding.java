package binding;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.fendedex.espaceclient.app.utils.view.HomeButtonView;
import com.fendedex.espaceclient.app.utils.view.HomeIndicatorView;

/**
 * Binding of home_fragment_carousel: the home carousel, its motion layout (the root) and its
 * indicator dots. HomeFragment2 looks the views up itself and builds this binding from them.
 */
public final class ScopeWebBinding implements ViewBinding {
  private final MotionLayout rootView;

  public final Carousel carousel;

  public final MotionLayout motionLayout;

  public final HomeButtonView carteTpCarousel;

  public final HomeButtonView demandeCarousel;

  public final HomeIndicatorView indicators;

  public ScopeWebBinding(MotionLayout rootView, Carousel carousel, MotionLayout motionLayout,
      HomeButtonView carteTpCarousel, HomeButtonView demandeCarousel,
      HomeIndicatorView indicators) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.motionLayout = motionLayout;
    this.carteTpCarousel = carteTpCarousel;
    this.demandeCarousel = demandeCarousel;
    this.indicators = indicators;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }
}
