package runtime;

/**
 * Argument check for an enum kept as its ordinal plus one, where 0 stands for null.
 */
public final class HashCombiner {
    public static void checkValue(String name, int value) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }
}
