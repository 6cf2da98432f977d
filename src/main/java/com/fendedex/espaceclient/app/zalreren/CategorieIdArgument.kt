package com.fendedex.espaceclient.app.zalreren

/**
 * Sets the type of the `categorieID` route argument.
 */
internal object CategorieIdArgument : (x4.h_2) -> Unit {
    override fun invoke(builder: x4.h_2) {
        // Matches the `categorieID` placeholder type used by the other id arguments.
        builder.a.a = x4.n0_2.k
    }
}
