package ui.unit

/**
 * Reads the maximum width and height out of packed Compose constraints.
 */
object Constraints {
    @JvmStatic
    fun width(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth

    @JvmStatic
    fun height(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxHeight
}
