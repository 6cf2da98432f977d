/*
 * Declares a four-argument function type returning R through its single abstract invoke.
 */
package app.ui.functional;

import kotlin.jvm.internal.FunctionBase;

public interface ResultFunction4<P1, P2, P3, P4, R> extends FunctionBase<R> {
	R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
