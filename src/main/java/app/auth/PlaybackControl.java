package app.auth;

/**
 * Playback state is exposed as two separate flags, active and paused, alongside the controls.
 */
public interface PlaybackControl {
    boolean isActive();

    boolean isPaused();

    void resume();

    void setMuted(boolean muted);

    void stop();
}
