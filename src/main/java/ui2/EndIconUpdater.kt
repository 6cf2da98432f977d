/*
 * Text-change callback that refreshes an EditTextView's decorations. It sets a check end icon
 * tinted cerulean blue and shows that icon only when EditTextView.isValidInput accepts the text.
 * It hides the error message, and shows the helper message only for non-blank text.
 */
package ui2

import android.view.View
import androidx.core.content.ContextCompat
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.EditTextView

internal class EndIconUpdater(private val editTextView: EditTextView) :
    (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        val view = this@EndIconUpdater.editTextView
        EditTextView.getBindingOf(view).editTextLayout.apply {
            val endIcon =
                ContextCompat.getDrawable(view.context, R.drawable.ic_check).apply {
                    // mutate() gives this drawable its own state, so the tint does not reach other
                    // users of the same resource; a null drawable is skipped.
                    this?.mutate()?.setTint(
                        ContextCompat.getColor(view.context, R.color.cerulean_blue)
                    )
                }
            endIconDrawable = endIcon
            isEndIconVisible = EditTextView.isValidInput(view, text)
        }
        EditTextView.getBindingOf(view).errorMessageTextView.visibility = View.GONE
        EditTextView.getBindingOf(view).helperMessageTextView.visibility =
            if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
