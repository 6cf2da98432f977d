/*
 * Interpolates between two Double values for Android property animators by delegating to one of
 * two Mapbox DOUBLE evaluators, chosen by mKind on every call.
 */
package app.map.animation;

import android.animation.TypeEvaluator;

import com.mapbox.maps.plugin.animation.animator.Evaluators;

public final class DoubleEvaluator implements TypeEvaluator {
    // 0 selects the camera animation evaluator, any other value the location component one
    public final int mKind;

    public DoubleEvaluator(int kind) {
        this.mKind = kind;
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        switch (this.mKind) {
            case 0:
                // Both operands are cast to Double, so passing any other type throws
                // ClassCastException.
                return Evaluators.DOUBLE.evaluate(f, (Double) obj, (Double) obj2);
            default:
                return com.mapbox.maps.plugin.locationcomponent.animators.Evaluators.DOUBLE.evaluate(f, (Double) obj, (Double) obj2);
        }
    }
}
