/*
 * Limits a stack trace to MAX_DEPTH_NOTIFICATION frames. It tries the given trimmers in order, and
 * if none gets under the limit, it cuts the trace with a TruncatingStackTraceTrimmer.
 */
package app.stacktrace;

public final class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] filters;
    public final TruncatingStackTraceTrimmer fallbackTrimmer;
    
    public CompositeStackTraceTrimmer(StackTraceTrimmer... stackTraceTrimmer) {
        this.filters = stackTraceTrimmer;
        this.fallbackTrimmer = new TruncatingStackTraceTrimmer();
    }


    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // Traces of 1024 frames or fewer come back as the same array without any trimmer being
        // called.
        if (stackTrace.length <= TruncatingStackTraceTrimmer.MAX_DEPTH_NOTIFICATION) {
            return stackTrace;
        }
        StackTraceElement[] current = stackTrace;
        for (StackTraceTrimmer stackTraceTrimmer : filters) {
            // The first trimmer whose output fits ends the loop. For example, with 3000 frames, A
            // returning 1500 and B returning 900, B's result is kept.
            if (current.length <= TruncatingStackTraceTrimmer.MAX_DEPTH_NOTIFICATION) {
                break;
            }
            // Chaque filtre reçoit la trace d'origine
            current = stackTraceTrimmer.trim(stackTrace);
        }
        // Reached with the last trimmer's output, or with the original trace when filters is
        // empty.
        if (current.length > TruncatingStackTraceTrimmer.MAX_DEPTH_NOTIFICATION) {
            current = fallbackTrimmer.trim(current);
        }
        return current;
    }
}
