/*
 * Tests the bottom-sheet view model against SimulatorBackend through ConfigurationRepositoryImpl
 * with an unconfined dispatcher. Each read first drains the main looper, then takes sharedUiState.
 * One test moves from help content to FAQ content and restores it from a copied SavedStateHandle.
 * The other follows an FAQ item's action to WebViewActivity and checks the URL it loads.
 */
package com.fendedex.espaceclient.app.zalreren.sheets

import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import app.benefits.model.FaqItem
import app.faq.OpenWebPageAction
import app.remote.ConfigurationRepositoryImpl
import cache.CacheManagerImpl
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.webview.WebViewActivity
import com.fendedex.espaceclient.app.zalreren.SimulatorBackend
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpSheetTest {

    private val backend = SimulatorBackend()

    /**
     * Unconfined runs repository work inline in the caller; only the work queued on the main
     * looper needs idling.
     */
    private fun viewModel(handle: SavedStateHandle = SavedStateHandle()) =
        BottomSheetViewModel(ConfigurationRepositoryImpl(CacheManagerImpl(), backend.factory, Dispatchers.Unconfined), handle)

    private fun BottomSheetViewModel.content(): SheetContent {
        // Runs the tasks queued on the main looper so coroutines started by the view model finish
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return sharedUiState.value
    }

    @Test
    fun helpSheetListsTheGuidesOfTheCareThenTheFaqReplacesThem() {
        val model = viewModel()
        model.showHelp("P003", "C001", "S001")
        val help = model.content() as SheetContent.HelpContent
        // The guide of act group G002 comes before the sub-category's own guide.
        assertEquals(listOf("Verres complexes", "Comment choisir ?"), help.items.map { it.title })
        // The icon name from the backend resolves to a drawable resource id.
        assertEquals(R.drawable.ic_outline_help, help.items[0].icon)
        assertEquals("Fortes corrections", help.items[0].helpContentList.single().listLink.single())
        // Guides of a sub-category carry an act group: the sheet offers to simulate with it.
        assertEquals("Je simule avec cet acte", help.items[0].buttonTitle)
        assertTrue(help.hasFooter)

        // A group received as "null" asks for the FAQ of G001.
        model.findFooter("P003", "C001", "S001", "null", 1)
        // The FAQ content replaces the help content in the same state.
        val faq = model.content() as SheetContent.FaqContent
        assertEquals("Questions fréquentes", faq.title)
        assertEquals("https://faq.example/100-sante", faq.footer.list.single().url)

        // The sheet comes back with the same content after the process is recreated.
        val restored = viewModel(SavedStateHandle(model.savedStateHandle.keys().associateWith { model.savedStateHandle.get<Any>(it) }))
        // Every key is copied into a new handle, and findFooter is not called again, so the FAQ
        // state is rebuilt from the handle alone.
        assertEquals("Nous contacter", (restored.content() as SheetContent.FaqContent).footer.button.label)
    }

    @Test
    fun faqItemOpensItsPageInTheWebView() {
        val context = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        OpenWebPageAction(context, FaqItem("Qu’est-ce que le 100 % santé ?", "https://faq.example/100-sante"))()
        // Robolectric records the started intent without launching it, so it is then handed to the
        // activity by hand.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.binding!!.innerLayout as WebView
        // The page loaded is the item's URL, so the intent carries it through to the web view.
        assertEquals("https://faq.example/100-sante", shadowOf(webView).lastLoadedUrl)
    }
}
