/*
 * Cuts an over-long stack trace down to maxDepth frames, keeping its head and tail.
 */
package app.stacktrace;

public final class TruncatingStackTraceTrimmer implements StackTraceTrimmer {

    /**
     * Profondeur maximale d'une trace de pile.
     */
    public static final int MAX_DEPTH_NOTIFICATION = 1024;


    public final int maxDepth;

    public TruncatingStackTraceTrimmer() {
        this.maxDepth = MAX_DEPTH_NOTIFICATION;
    }


    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // Shorter traces come back as the same array.
        if (stackTrace.length <= maxDepth) return stackTrace;
        // Conserve le début et la fin de la trace
        final int lastHalf = maxDepth / 2;
        // For an odd depth the extra frame goes to the head: a depth of 5 keeps the first 3 and
        // last 2 frames. With 1024 and a 3000-frame trace, indexes 0 to 511 and 2488 to 2999 are
        // kept.
        final int firstHalf = maxDepth - lastHalf;
        StackTraceElement[] trimmedStackTrace = new StackTraceElement[maxDepth];
        System.arraycopy(stackTrace, 0, trimmedStackTrace, 0, firstHalf);
        System.arraycopy(
                stackTrace,
                stackTrace.length - lastHalf,
                trimmedStackTrace,
                firstHalf,
                lastHalf
        );
        return trimmedStackTrace;
    }
}
