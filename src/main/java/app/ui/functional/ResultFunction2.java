package app.ui.functional;

import function.FunctionBase;

/**
 * Two-argument function returning R. Its method is named invoke2.
 */
public interface ResultFunction2<P1, P2, R> extends FunctionBase<R> {
	R invoke2(P1 p1,P2 p2);
}
