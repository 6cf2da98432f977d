package app.radiation.beneficiary

/**
 * No Operation radiation action
 * Does nothing
 */
object NoOpAction : () -> Unit {
    /**
     * As an object, one shared instance fills any () -> Unit slot.
     */
    override fun invoke() {
        // nothing
    }
}
