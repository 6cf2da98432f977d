/*
 * Interface the bottom-sheet base casts its generated component to before injecting
 * AutreTypeSoinBottomSheetFragment.
 */
package app.demande.arborescence;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.AutreTypeSoinBottomSheetFragment;

public interface HiltBottomSheetInjector {
    void injectBottomSheet(AutreTypeSoinBottomSheetFragment autreTypeSoinBottomSheetFragment);
}
