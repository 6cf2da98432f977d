/*
 * Interpolates between two geographic Points for Android property animators by delegating to one
 * of two Mapbox POINT evaluators, chosen by mKind on every call.
 */
package app.map.animation;

import android.animation.TypeEvaluator;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.animation.animator.Evaluators;

public final class PointEvaluator implements TypeEvaluator {
    // 0 selects the camera animation evaluator, any other value the location component one
    public final int mKind;

    public PointEvaluator(int kind) {
        this.mKind = kind;
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        switch (this.mKind) {
            case 0:
                // Both operands are cast to Point, so passing any other type throws
                // ClassCastException.
                return Evaluators.POINT.evaluate(f, (Point) obj, (Point) obj2);
            default:
                return com.mapbox.maps.plugin.locationcomponent.animators.Evaluators.POINT.evaluate(f, (Point) obj, (Point) obj2);
        }
    }
}
