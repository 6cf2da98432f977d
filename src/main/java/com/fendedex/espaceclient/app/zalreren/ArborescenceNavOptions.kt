package com.fendedex.espaceclient.app.zalreren

/**
 * Pops the back stack up to the root arborescence route.
 */
internal object ArborescenceNavOptions : (x4.m0_2) -> Unit {
    override fun invoke(builder: x4.m0_2) {
        // The pattern string must equal the declared route, unsubstituted, to match the
        // destination.
        builder.a(
            "ArborescencesSoins/{beneficiaryId}",
            x4.l0_2.v
        )
    }
}
