package app.documents

/**
 * The device's GPS is switched off.
 */
object PositionIsNotEnableException : Exception("GPS disabled")
