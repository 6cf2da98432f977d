package com.fendedex.espaceclient.app.zalreren

/**
 * Sets the type of the `posteId` route argument.
 */
internal object PosteIdArgument : (x4.h_2) -> Unit {
    override fun invoke(builder: x4.h_2) {
        // Same value as the other id arguments; change them together.
        builder.a.a = x4.n0_2.k
    }
}
