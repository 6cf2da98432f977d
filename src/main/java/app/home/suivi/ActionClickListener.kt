package app.home.suivi

import android.view.View

/**
 * Adapts a tab action into a view click listener that runs it once per click.
 */
class ActionClickListener(
    private val action: () -> Unit,
    private val tag: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both kinds of view run their action the same way
        when (tag) {
            0 -> {
                action()
            }
            else -> {
                action()
            }
        }
    }
}
