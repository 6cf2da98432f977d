package ixvirel

/** The care-access entry's own state: whether it is still loading. */
data class PsvViewModelState(val isLoading: Boolean = false)
