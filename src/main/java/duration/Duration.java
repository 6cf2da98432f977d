package duration;

public final class Duration implements Comparable<Duration> {
    /**
     * Returns -1, 0 or 1 by the sign of d. For example, signum(-5) is -1, signum(0) is 0 and
     * signum(7) is 1.
     */
    public static int signum(long d) {
        long v = d ^ 0L;
        if (v >= 0 && ((int) v & 1) != 0) {
            int r = ((int) d & 1) - ((int) 0L & 1);
            if (d < 0) {
                r = -r;
            }
            return r;
        }

        int r = 0;
        if (d < 0) r = -1;
        else if (d != 0) r = 1;
        return r;
    }

    static {
        ZERO = 0;
        // Reading this field makes DurationDefaults initialize first.
        int defaultValue = DurationDefaults.VALUE;
        INFINITE = Long.MAX_VALUE;
        NEGATIVE_INFINITE = -9223372036854775805L;
    }

    public static final int ZERO;

    public static final long INFINITE;

    public static final long NEGATIVE_INFINITE;

    /** Instances hold no state, so any two of them compare as equal. */
    @Override
    public int compareTo(Duration other) {
        java.util.Objects.requireNonNull(other);
        return 0;
    }
}
