/*
 * Dialog button listener that dismisses the dialog. Before dismissing, it touches one of two
 * fragment classes' static field, chosen by the variant given at construction.
 */
package app.demande.navigation;

import android.content.DialogInterface;

import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseFragment;
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int variant;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Variant 0 selects the synthese fragment; every other value, negative ones included,
        // falls to the scan review branch.
        switch (variant) {
            case 0: {
                // Reading the static field makes sure the fragment class is initialized.
                int stable = DemandeSyntheseFragment.$stable;
                dialog.dismiss();
                return;
            }
            default: {
                int stable = DemandeScanReviewFragment.$stable;
                dialog.dismiss();
                return;
            }
        }
    }

    public DialogDismissListener(int i) {
        this.variant = i;
    }
}
