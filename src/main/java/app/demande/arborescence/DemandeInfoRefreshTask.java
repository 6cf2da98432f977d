/*
 * Timer task that, on each run, posts a RestartDocumentNavigationRunnable for the held fragment to
 * that fragment's activity UI thread.
 */
package app.demande.arborescence;

import androidx.fragment.app.Fragment;

import app.dispatch.RestartDocumentNavigationRunnable;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoFragment;

import java.util.TimerTask;

public final class DemandeInfoRefreshTask extends TimerTask {
    public static final int INITIAL_VALUE = 0;
    public final DemandeArborescenceInfoFragment fragment;

    public DemandeInfoRefreshTask(DemandeArborescenceInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        // Timer threads are not the UI thread, hence runOnUiThread; requireActivity throws if the
        // fragment is detached.
        fragment.requireActivity().runOnUiThread(new RestartDocumentNavigationRunnable(this.fragment));
    }
}
