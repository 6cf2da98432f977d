/*
 * Error screen button actions, each tied to the string resource used as its label.
 */
package app.error;

import com.fendedex.espaceclient.R;

public enum ErrorAction {
    FAQ(R.string.zalreren_error_btn_faq),
    RELEAD(R.string.zalreren_error_btn_restart);
    
    public final int labelRes;

    private ErrorAction(int i) {
        this.labelRes = i;
    }
}
