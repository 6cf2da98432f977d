package network

/**
 * Failure of a backend call, as the simulation repository catches it.
 */
class ApiCallException : Exception()
