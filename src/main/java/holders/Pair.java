/*
 * Immutable holder of two objects; the no-argument form fills both with ViewUtils.DEFAULT.
 */
package holders;

import views.ViewUtils;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair() {
        this(ViewUtils.DEFAULT, ViewUtils.DEFAULT);
    }

    public Pair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }
}
