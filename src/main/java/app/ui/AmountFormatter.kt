/*
 * Formats optional amounts as French-style two-decimal text, using "-" for null.
 */
package app.ui

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountFormatter {

    private val formatter = lazy(
        fun(): DecimalFormat {
            // Example: 12.5 becomes "12,50".
            return DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.FRANCE))
        }
    )

    // Whole amounts are shown without their ",00" decimals
    fun formatFloat(value: Float?) = when (value) {
        null -> "-"
        else -> formatter.value.format(value).replace(
            formatter.value.decimalFormatSymbols.monetaryDecimalSeparator.toString() + "00",
            ""
        )
    }

    /**
     * Text that is not a number makes toFloat throw.
     */
    fun formatString(value: String?) = formatFloat(value?.toFloat())
}
