/*
 * Lookup by int key, passing a Scope that reports whether it is valid.
 */
package layout;

import kotlin.jvm.functions.Function1;

public interface LayoutScope {

    public interface Scope {
        boolean isValid();
    }

    <T> T lookup(int i, Function1<? super Scope, ? extends T> function1);
}
