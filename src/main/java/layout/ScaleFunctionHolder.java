/*
 * Base class keeping a two-argument Integer function supplied at construction.
 */
package layout;

import app.ui.functional.ResultFunction2;

public abstract class ScaleFunctionHolder {
    public final ResultFunction2<Integer, Integer, Integer> scaleFunction;

    public ScaleFunctionHolder(ResultFunction2 resultFunction2) {
        this.scaleFunction = resultFunction2;
    }

    /**
     * Always throws a NullPointerException, so subclasses must use the function-taking
     * constructor.
     */
    public ScaleFunctionHolder() {
        throw null;
    }
}
