package app.documents

/**
 * The kind of network the device uses.
 */
enum class MutuelleOption {
    WIFI,
    CELLULAR,
}
