package com.fendedex.espaceclient.app.zalreren

import ui.navigation2.AppTheme

/**
 * Content of the ZALREREN fragment, wrapped in [AppTheme].
 */
internal class ZalrerenScaffoldContent(
    private val fragment: ZalrerenFragment
) : (b1.i_2, Int) -> Unit {
    override operator fun invoke(composer: b1.i_2, flags: Int) {
        // Flags 0b0010 with composer.u() true runs composer.x(); any other masked value composes
        // AppTheme.
        if ((flags and 0b1011) != 0b0010 || !composer.u()) {
            AppTheme(
                ai.h_2.C(composer, 1796151132, ZalrerenTopBarContent(fragment)),
                composer,
                0b0110
            )
        } else {
            composer.x()
        }
    }
}
