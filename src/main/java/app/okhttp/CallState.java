/*
 * Holds the tracked state of one outgoing HTTP call. It records the phase, which starts at
 * PRE_EXEC, and the status code and message set when the call ends. Byte sizes stay -1 until they
 * are measured, and a short description is taken from timing response headers. Subclasses supply
 * the URL, host, method and type name, which toString combines with the phase and call type.
 */
package app.okhttp;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CallState {


    public final CallType source;
    public CallPhase phase;
    public int errorCode;
    public String errorMessage;
    public String label;
    public long requestSize = -1;
    public long responseSize = -1;
    public boolean active = true;
    public String description = null;

    public CallState(CallType callType) {
        this.source = callType;
        this.phase = CallPhase.PRE_EXEC;
        this.errorCode = 0;
    }

    public abstract String getTypeName();

    public abstract String getUrl();

    public abstract String getHost();

    public abstract String getHttpMethod();

    /**
     * Header values are scanned in order, and the text after the first desc= parameter with the
     * fixed prefix is kept, ending at a quote, a semicolon or the end of the value. For example,
     * desc="checkout" gives checkout. Results longer than 50 characters are cut to 50, and a null
     * list or no match sets description to null.
     */
    public void extractDescription(List<String> timingHeaderValues) {
        Pattern pattern = Pattern.compile("(?:dtSInfo;desc=\"?)(.*?)(?:\"|;|$)");

        String desc;
        if (timingHeaderValues != null) {
            desc = null;
            for (String headerVal : timingHeaderValues) {
                Matcher matcher = pattern.matcher(headerVal);
                if (matcher.find()) {
                    desc = matcher.group(1);
                    break;
                }
            }
            if (desc != null && desc.length() > 50) {
                desc = desc.substring(0, 50);
            }
        } else {
            desc = null;
        }
        this.description = desc;
    }

    @Override
    public String toString() {
        return String.format("%s of %s.%s to %s", phase, getTypeName(), source, getUrl());
    }

}
