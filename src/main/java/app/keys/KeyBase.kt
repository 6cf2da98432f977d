package app.keys

/** Base type of the keys in this package. */
abstract class KeyBase
