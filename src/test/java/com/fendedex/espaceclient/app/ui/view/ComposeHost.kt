/*
 * Hosts a composable in a Robolectric activity for tests. The constructor sets the content and
 * drains the main looper. nodes finds the Compose root by searching the decor view's hierarchy and
 * flattens its semantics tree, and texts, clickables and click read or act on those nodes. click
 * runs the OnClick action directly, then idles the looper so recomposition is done before the next
 * read.
 */
package com.fendedex.espaceclient.app.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows a composable in a Robolectric activity and reads its merged semantics tree. */
class ComposeHost(content: @Composable () -> Unit) {
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    init {
        activity.setContent(content = content)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun nodes(): List<SemanticsNode> {
        // Fails with "no composition" if no view in the hierarchy is a Compose root.
        val root = findRoot(activity.window.decorView) ?: error("no composition")
        val all = mutableListOf<SemanticsNode>()
        // Preorder walk: a parent comes before its children, which keep their order, so tests can
        // pick clickables by index.
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return all
    }

    /**
     * A node without text adds nothing, and one with several text parts adds each of them.
     */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    fun clickables(): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    fun click(node: SemanticsNode) {
        // The !! throws if a node has the OnClick key but no action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun findRoot(view: View): RootForTest? = when {
        view is RootForTest -> view
        // The first matching child wins, in child order.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }
}
