/*
 * Inflates two layouts with a fully created activity as context and checks that
 * ScrollContentBinding and SpinnerViewBinding bind them. It also checks that binding a tree with
 * one required view removed fails, with a message naming that view's full resource ID.
 */
package binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.StepperView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedBindingsTest {
    /**
     * setup() takes the activity through create, start and resume, so inflation uses a fully
     * created activity context.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A null parent returns the layout's own root, cast to ViewGroup so the second test can remove
     * a child from it.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(activity).inflate(layout, null) as ViewGroup

    @Test
    fun headerAndSpinnerLayoutsBindTheirViews() {
        val header = ScrollContentBinding.bind(inflate(R.layout.scroll_content))
        assertEquals(3, header.kind)
        assertTrue(header.titleView is StepperView)
        val spinner = SpinnerViewBinding.bind(inflate(R.layout.spinner_view))
        assertTrue(spinner.root is ViewGroup)
    }

    @Test
    fun aMissingViewIsNamedInTheError() {
        val root = inflate(R.layout.scroll_content)
        // Removing demandImage before bind makes bind's lookup for it fail; the expected message
        // gives the ID in package:id/name form.
        root.removeView(root.findViewById(R.id.demandImage))
        val error = assertThrows(NullPointerException::class.java) { ScrollContentBinding.bind(root) }
        assertEquals("Missing required view with ID: com.fendedex.espaceclient:id/demandImage", error.message)
    }
}
