package app.mapping

/**
 * Ends a generated toString: appends the last value and the closing text.
 */
object DescriptionFormatter {
    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
