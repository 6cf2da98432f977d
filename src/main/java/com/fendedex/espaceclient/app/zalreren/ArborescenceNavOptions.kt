package com.fendedex.espaceclient.app.zalreren

/**
 * Pops the back stack up to the root arborescence route.
 */
internal object ArborescenceNavOptions : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) {
        // The pattern string must equal the declared route, unsubstituted, to match the
        // destination.
        builder.popUpTo(
            "ArborescencesSoins/{beneficiaryId}"
        )
    }
}
