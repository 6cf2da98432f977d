/*
 * Click handler that passes a tap on to ProfessionalDetailFragment.onCallClicked. It uses the
 * fragment and the two Professional values it captured when it was built, and it brackets the call
 * in ClickTracer begin and end.
 */
package app.professional;

import android.view.View;

import app.model.Professional;

import app.okhttp.ClickTracer;

public final class CancelClickListener implements View.OnClickListener {
    public final ProfessionalDetailFragment target;
    public final Professional primary;
    public final Professional secondary;




    /**
     * Stores the references exactly as given, so onClick works on these objects and not on copies
     * made at click time.
     */
    public CancelClickListener(ProfessionalDetailFragment professionalDetailFragment, Professional professional, Professional professional2) {
        this.target = professionalDetailFragment;
        this.primary = professional;
        this.secondary = professional2;
    }

    public final void onClick(View view) {
        ProfessionalDetailFragment professionalDetailFragment = this.target;
        Professional professional = this.primary;
        Professional professional2 = this.secondary;
        int i = ProfessionalDetailFragment.INITIAL_STATE;
        // begin runs before the fragment call, and end runs on both the normal path and the
        // throwing path, so every begin is matched by an end; any throwable is then rethrown
        // unchanged.
        ClickTracer.begin(view);
        try {
            ProfessionalDetailFragment.onCallClicked(professionalDetailFragment, professional, professional2);
            ClickTracer.end();
        } catch (Throwable th) {
            ClickTracer.end();
            throw th;
        }
    }
}
