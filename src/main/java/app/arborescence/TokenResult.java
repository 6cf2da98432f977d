/*
 * Base type for token results; its Empty case carries no data and is exposed as one shared
 * instance.
 */
package app.arborescence;

public abstract class TokenResult {
    public static final class Empty extends TokenResult {
        public static final Empty instance = new Empty();
    }
}
