/*
 * Logging contract with four level methods that take a b_2 tag, an a_2 message and a Throwable.
 * Static helpers beside them forward plain strings and format arguments straight to Timber at
 * debug, info or error level.
 */
package logging;

import fl.a_2;
import fl.b_2;
import timber.log.Timber;

public interface Logger {
    void w(b_2 tag, a_2 message, Throwable throwable);

    void i(b_2 tag, a_2 message, Throwable throwable);

    void e(b_2 tag, a_2 message, Throwable throwable);

    void d(b_2 tag, a_2 message, Throwable throwable);

    /**
     * The app's log calls, handed on to Timber.
     */
    Instance instance = new Instance();

    static void log(String message) {
        Timber.d(message);
    }

    static void log(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    static void log(String tag, String message, Throwable throwable) {
        // Timber takes the throwable before the message, so the arguments are swapped here.
        Timber.tag(tag).d(throwable, message);
    }

    static void d(String format, Object... args) {
        Timber.d(format, args);
    }

    /**
     * debug and d both log through Timber.d with the same format arguments.
     */
    static void debug(String format, Object... args) {
        Timber.d(format, args);
    }

    static void info(String format, Object... args) {
        Timber.i(format, args);
    }

    static void error(Throwable throwable) {
        Timber.e(throwable);
    }

    /**
     * Wraps the one-argument static log, so code holding the Instance object logs at debug level
     * through Timber.
     */
    final class Instance {
        public void log(String message) {
            Logger.log(message);
        }
    }
}
