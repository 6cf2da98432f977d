/*
 * Callback interface that receives a single int value.
 */
package app.synthesis;

public interface IntCallback {
    void onIntReceived(int value);
}
