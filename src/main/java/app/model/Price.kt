/*
 * Groups the minimum, average and maximum price values, any of which may be absent.
 */
package app.model

data class Price(
    val minPrice: PriceValue?,
    val averagePrice: PriceValue?,
    val maxPrice: PriceValue?,
)
