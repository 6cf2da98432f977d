package com.fendedex.espaceclient.app.psv

/** What the care-access entry shows: a loader, or its content. */
sealed interface PsvState {
    object Loading : PsvState
    object Ready : PsvState
}
