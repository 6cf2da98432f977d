package app.documents

/**
 * The backend could not tell the type of the scanned documents.
 */
object PredictionFailedException : Exception()
