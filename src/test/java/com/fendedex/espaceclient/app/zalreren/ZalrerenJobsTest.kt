package com.fendedex.espaceclient.app.zalreren

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.TestAppApplication
import java.time.Duration

/** The simulator's jobs, each run from the launcher as the returning demo member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class ZalrerenJobsTest {

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The Tools tab, then its "simulate" button. */
    private fun simulator(): HomeActivity {
        AppDriver.signInAsDemoMember()
        val home = AppDriver.startFromLauncher().first { it is HomeActivity } as HomeActivity
        settle()
        home.findViewById<View>(R.id.item4).performClick()
        settle()
        home.findViewById<View>(R.id.simulerButton).performClick()
        settle()
        return home
    }

    private fun HomeActivity.nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return roots(window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    @Test
    fun simulatorOpensOnTheFamilyMembersGrid() {
        val home = simulator()

        assertEquals(R.id.zalrerenFragment, home.navController.currentDestination!!.id)
        // The demo members arrived: the grid of family members stands instead of the loader.
        val nodes = home.nodes()
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null })
        assertTrue(nodes.none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null })
        assertTrue(nodes.any { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }
}
