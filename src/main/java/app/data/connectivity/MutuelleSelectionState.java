/*
 * Contract for a selection of MutuelleOption values: enabled and valid flags, selected options,
 * entries, a suspending count load, reset and timeout.
 */
package app.data.connectivity;

import app.documents.MutuelleOption;

import java.util.ArrayList;
import java.util.Set;

import kotlin.coroutines.Continuation;

public interface MutuelleSelectionState {
    boolean isEnabled();

    boolean isValid();

    Set<MutuelleOption> getSelectedOptions();

    ArrayList getEntries();

    Object loadCount(Continuation<? super Long> continuation);

    void reset();

    long getTimeoutMillis();
}
