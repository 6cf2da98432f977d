package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fendedex.espaceclient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import start.ScreenReader.click
import start.ScreenReader.settle
import java.io.File

/** Starts a request from home's Envoyer tab as a member does, with a document picked from the device (for the request and scan tests). */
object RequestDriver {

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun shown(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown view of [activity] (or of its dialogs and sheets) that [matches]. */
    fun tap(activity: FragmentActivity, matches: (View) -> Boolean) {
        val roots = listOf(activity.window.decorView) +
            fragments(activity.supportFragmentManager).filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        roots.flatMap(::shown).first(matches).performClick()
        settle()
    }

    fun tap(activity: FragmentActivity, id: Int) = tap(activity) { it.id == id }

    /** Envoyer tab, "Envoyer une facture ou un devis", "Importer un document", then [option]; the device's picker returns [file]. */
    fun importDocument(home: FragmentActivity, option: String, file: File) {
        tap(home, R.id.item3)
        click(home, "Envoyer une facture ou un devis")
        click(home, "Importer un document")
        tap(home) { it.contentDescription == option || (it as? android.widget.TextView)?.text == option }
        val picker = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle(40)
    }

    /** A document of the member's device holding [text]. */
    fun document(home: Activity, name: String, text: String) = File(home.filesDir, name).apply { writeText(text) }

    fun assertShows(texts: List<String>, vararg expected: String) =
        assertTrue("$texts", texts.containsAll(expected.toList()))
}
