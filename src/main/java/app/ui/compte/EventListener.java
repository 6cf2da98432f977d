/*
 * Callback receiving an action name, an integer code and a message.
 */
package app.ui.compte;

public interface EventListener {
    void onEvent(String action, int code, String message);
}
