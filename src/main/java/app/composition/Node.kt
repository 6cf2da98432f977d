package app.composition

/** A node whose pending changes take effect on commit. */
interface Node {
    fun commit()
}
