package com.fendedex.espaceclient.app.zalreren

/**
 * Sets the type of the `beneficiaryId` route argument.
 */
internal object BeneficiaryIdArgument : (androidx.navigation.NavArgumentBuilder) -> Unit {
    override fun invoke(builder: androidx.navigation.NavArgumentBuilder) {
        // Same value for all four id arguments; keep them in step with the route placeholders.
        builder.type = androidx.navigation.NavType.StringType
    }
}
