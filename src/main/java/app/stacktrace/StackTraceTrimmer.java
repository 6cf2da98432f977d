/*
 * Contract for reducing a stack trace array, shared by both trimmers here.
 */
package app.stacktrace;

public interface StackTraceTrimmer {

    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
