/*
 * Holds two composable lambdas as static fields: one draws the title as a lazy list item, the
 * other renders the grid preview.
 */
package app.pdd.beneficiaire

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Composable lambdas of the beneficiaire screen, created once.
object BeneficiaireComposableSingletons {
    @JvmField
    val titleItemLambda: @Composable LazyItemScope.() -> Unit = {
        BeneficiaireTitleItem(this)
    }

    @JvmField
    val previewLambda: @Composable () -> Unit = {
        BeneficiairePreviewLambda()
    }
}
