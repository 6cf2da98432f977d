/*
 * Declares a three-argument function type returning R, invoked through invoke3.
 */
package app.ui.functional;

import kotlin.jvm.internal.FunctionBase;

public interface ResultFunction3<P1, P2, P3, R> extends FunctionBase<R> {
	R invoke3(P1 p1, P2 p2, P3 p3);
}
