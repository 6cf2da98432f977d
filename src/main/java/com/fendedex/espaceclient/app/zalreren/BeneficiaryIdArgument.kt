package com.fendedex.espaceclient.app.zalreren

/**
 * Sets the type of the `beneficiaryId` route argument.
 */
internal object BeneficiaryIdArgument : (x4.h_2) -> Unit {
    override fun invoke(builder: x4.h_2) {
        // Same value for all four id arguments; keep them in step with the route placeholders.
        builder.a.a = x4.n0_2.k
    }
}
