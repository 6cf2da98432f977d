/*
 * Callback interface that receives a single String value.
 */
package app.synthesis;

public interface StringCallback {
    void onStringReceived(String value);
}
