package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads and clicks what a screen shows, in its views and its Compose content, as a user would. */
object ScreenReader {

    /** Lets the main looper and the app's background work run for about [steps] tenths of a second. */
    fun settle(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeText(node: SemanticsNode): String =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString(" ") { it.text }

    private fun shownViews(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownViews(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The activity's window, then the windows of the dialogs and sheets it shows. */
    private fun roots(activity: Activity): List<View> = listOf(activity.window.decorView) +
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }

    /** Every text shown, in the views and the Compose content of [activity] and its dialogs. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { root ->
        shownViews(root).filterIsInstance<TextView>().map { it.text.toString() } + composeNodes(root).map(::nodeText)
    }

    /** Types [text] into the first text field of the Compose content. */
    fun type(activity: Activity, text: String) {
        val field = roots(activity).flatMap(::composeNodes).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        settle()
    }

    /** Clicks the first shown view or Compose node whose text contains [text] (or its clickable parent). */
    fun click(activity: Activity, text: String) {
        val view = roots(activity).reversed().firstNotNullOfOrNull { root ->
            shownViews(root).filterIsInstance<TextView>().firstOrNull { it.text.contains(text) }
        }
        if (view != null) {
            var target: View = view
            while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
            target.performClick()
        } else {
            var node: SemanticsNode? = roots(activity).flatMap(::composeNodes).first { nodeText(it).contains(text) }
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            node!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        settle()
    }
}
