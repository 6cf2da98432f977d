package logging;

import fl.a_2;
import fl.b_2;

/**
 * One method per log level. Each takes a tag, a message and a Throwable.
 */
public interface Logger {
    void w(b_2 tag, a_2 message, Throwable throwable);

    void i(b_2 tag, a_2 message, Throwable throwable);

    void e(b_2 tag, a_2 message, Throwable throwable);

    void d(b_2 tag, a_2 message, Throwable throwable);
}
