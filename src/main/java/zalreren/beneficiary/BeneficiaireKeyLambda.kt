/*
 * Span rule that makes a lazy grid item fill its whole line; the grid uses it for the title
 * header.
 */
package zalreren.beneficiary

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object BeneficiaireKeyLambda : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(item.maxLineSpan)
}
