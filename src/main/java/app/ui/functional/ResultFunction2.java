package app.ui.functional;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * Two-argument function returning R. Its method is named invoke2.
 */
public interface ResultFunction2<P1, P2, R> extends FunctionBase<R>, Function2<P1, P2, R> {
	R invoke2(P1 p1,P2 p2);

	/** Coroutine builders call invoke; it runs invoke2. */
	@Override
	default R invoke(P1 p1, P2 p2) {
		return invoke2(p1, p2);
	}
}
