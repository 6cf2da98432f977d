package layout;

import app.ui.functional.ResultFunction2;

import core.Unit;

import java.util.List;

import runtime.Composer;

/**
 * Composes content for a slot key and returns the resulting measurables.
 */
public interface SubcomposeLayoutScope extends DensityScope {
    List<IntrinsicLayoutMeasurable> subcompose(Object obj, ResultFunction2<? super Composer, ? super Integer, Unit> resultFunction2);
}
