/*
 * Provides a listener base type with a no-op NONE instance and a per-call factory.
 */
package app.http;

public abstract class CallEventListener {
    public static final CallEventListener NONE = new CallEventListener() {
    };

    public interface CallEventListenerFactory {
        CallEventListener create(Call call);
    }
}
