package app.summary

/**
 * Constante utilisée comme action vide pour certains callbacks.
 */
internal val EmptyAction = ({ })
