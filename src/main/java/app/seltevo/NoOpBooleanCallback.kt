/*
 * Ignores its Boolean argument; SelteVoContent uses it as default onAttachmentChange.
 */
package app.seltevo

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
