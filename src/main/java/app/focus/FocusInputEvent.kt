package app.focus

import app.focus.aware.FocusAwareEvent

/** The focus-aware event that FocusEventFilter accepts. */
interface FocusInputEvent : FocusAwareEvent
