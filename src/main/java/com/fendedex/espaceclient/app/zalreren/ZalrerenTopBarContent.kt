package com.fendedex.espaceclient.app.zalreren

/**
 * Shows the ZALREREN screen with its carte PDF and back actions.
 */
internal class ZalrerenTopBarContent(
    private val fragment: ZalrerenFragment
) : (b1.i_2, Int) -> Unit {
    override operator fun invoke(composer: b1.i_2, flags: Int) {
        // Bit 0b0100 is masked out, so flags 0b0110 and 0b0010 both give 0b0010 and reach the
        // composer.u() check.
        if ((flags and 0b1011) != 0b0010 || !composer.u()) {
            ZalrerenScreen(
                OpenDalnoRioAction(fragment),
                PopBackAction(fragment),
                composer,
                0,
                0
            )
        } else {
            composer.x()
        }
    }
}
