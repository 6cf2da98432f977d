/*
 * Density scope whose subcompose composes content under a slot key and returns the resulting
 * measurables.
 */
package layout;

import app.ui.functional.ResultFunction2;

import androidx.compose.ui.unit.Density;
import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;

public interface SubcomposeLayoutScope extends Density {
    List<IntrinsicLayoutMeasurable> subcompose(Object obj, ResultFunction2<? super Composer, ? super Integer, Unit> resultFunction2);
}
