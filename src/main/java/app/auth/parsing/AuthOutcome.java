/*
 * Represents an auth result as one of two singleton subclasses, so callers reuse each shared
 * instance instead of constructing new ones.
 */
package app.auth.parsing;

public abstract class AuthOutcome {

    public static final class PrimaryOutcome extends AuthOutcome {
        public static final PrimaryOutcome instance = new PrimaryOutcome();
    }

    public static final class SecondaryOutcome extends AuthOutcome {
        public static final SecondaryOutcome instance = new SecondaryOutcome();
    }

}
