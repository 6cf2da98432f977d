package app.composition

/** Holds one value. */
class Wrapper<T>(val value: T)
