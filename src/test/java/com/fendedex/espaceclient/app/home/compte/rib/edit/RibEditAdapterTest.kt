/*
 * Drives the three pages of the RIB editing adapter under Robolectric, creating and binding each
 * page's view holder by hand and typing and clicking in it as a user would. A recording listener
 * appends every page the adapter asks to go to and every name, IBAN and BIC it asks to save, and
 * the assertions read those lists. The pages are walked in order, name, then IBAN and BIC, then
 * summary, because each continue button only records a move once its input passes validation.
 */
package com.fendedex.espaceclient.app.home.compte.rib.edit

import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.analytics.wrapper.AnalyticsWrapper
import app.repository.profil.ProfileRepository
import com.fendedex.espaceclient.R
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RibEditAdapterTest {
    /**
     * TextInputLayout inflation requires a MaterialComponents theme, so the theme is set on the
     * context before any page is inflated.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>().also { it.setTheme(R.style.Theme_MaterialComponents_Light) }
    /**
     * Each goToPage call is appended in order, so listOf(1) after the refused IBAN and BIC shows
     * the name page's continue fired once and the refused click added nothing.
     */
    private val pages = mutableListOf<Int>()
    private val saved = mutableListOf<List<String>>()
    private val adapter: RibEditAdapter

    init {
        // Creating the default FirebaseApp twice throws, so it is built with minimal options only
        // when none exists yet in this process.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        }
        // A dynamic proxy implements ProfileRepository and returns null from every method; it is
        // only passed to AnalyticsWrapper.
        val profiles = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, _, _ -> null } as ProfileRepository
        adapter = RibEditAdapter(object : RibEditAdapter.ItemClickListener {
            override fun goToPage(page: Int) { pages += page }
            override fun saveRib(name: String, iban: String, bic: String) { saved += listOf(name, iban, bic) }
        }, AnalyticsWrapper(profiles))
    }

    private fun page(position: Int): RecyclerView.ViewHolder {
        // The FrameLayout only serves as the parent for inflation; the view type comes from the
        // adapter, as a RecyclerView would ask for it.
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    private fun RecyclerView.ViewHolder.type(id: Int, text: String) = itemView.findViewById<TextView>(id).setText(text)
    private fun RecyclerView.ViewHolder.click(id: Int) = itemView.findViewById<Button>(id).performClick()
    /**
     * error is null when the layout shows no error, which the test relies on after a valid name is
     * typed.
     */
    private fun RecyclerView.ViewHolder.error(id: Int) = itemView.findViewById<TextInputLayout>(id).error

    @Test
    fun holderThenIbanAndBicThenSummarySendTheRib() {
        val name = page(0)
        name.type(R.id.nameEditText, "   ")
        name.click(R.id.nameEditContinue)
        assertEquals(context.getString(R.string.rib_edit_name_error), name.error(R.id.nameEditTextLayout))
        // Typing a valid name is expected to clear the error at once, before any click.
        name.type(R.id.nameEditText, " Léa Martin ")
        assertNull(name.error(R.id.nameEditTextLayout))
        name.click(R.id.nameEditContinue)

        val ibanBic = page(1)
        // A wrong check digit and a 7-character BIC are refused, each with its own error.
        ibanBic.type(R.id.ibanEditText, "FR76 3000 6000 0112 3456 7890 188")
        ibanBic.type(R.id.bicEditText, "AGRIFRP")
        ibanBic.click(R.id.ribEditContinue)
        assertEquals(context.getString(R.string.rib_edit_hint_iban_error), ibanBic.error(R.id.ibanTextLayout))
        assertEquals(context.getString(R.string.rib_edit_hint_bic_error), ibanBic.error(R.id.bicLayoutText))
        assertEquals(listOf(1), pages)

        // Lower case and spaces are accepted: the summary and the saved values expect the IBAN and
        // BIC upper-cased with spaces removed, and the name trimmed of its outer spaces.
        ibanBic.type(R.id.ibanEditText, "fr76 3000 6000 0112 3456 7890 189")
        ibanBic.type(R.id.bicEditText, "agrifrpp")
        ibanBic.click(R.id.ribEditContinue)
        assertEquals(listOf(1, 2), pages)

        val summary = page(2)
        // The summary card's value text joins the IBAN and the BIC with a newline.
        assertEquals("FR7630006000011234567890189\nAGRIFRPP", summary.itemView.findViewById<android.view.View>(R.id.ribCard).let {
            it.findViewById<TextView>(R.id.value).text.toString() })
        // Validate is expected to call saveRib once with the normalized name, IBAN and BIC.
        summary.click(R.id.ribEditValidate)
        assertEquals(listOf(listOf("Léa Martin", "FR7630006000011234567890189", "AGRIFRPP")), saved)
    }
}
