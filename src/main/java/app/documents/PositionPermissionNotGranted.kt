package app.documents

/**
 * Neither the fine nor the coarse location permission is granted.
 */
object PositionPermissionNotGranted : Exception("Location permission not granted")
