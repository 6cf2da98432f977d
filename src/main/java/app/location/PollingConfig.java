/*
 * Holds a polling interval in milliseconds, along with a mutable source and the time of the last
 * poll.
 */
package app.location;

public final class PollingConfig {
    public String source = null;
    public final long intervalMillis;
    public long lastTimeMillis;

    /**
     * The product is computed in int and widened to long. 86,400,000 fits within the int range.
     */
    public PollingConfig() {
        // one day
        this(60*60*24*1000);
    }

    public PollingConfig(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
