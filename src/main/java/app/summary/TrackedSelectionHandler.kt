/*
 * Selection handler that forwards the text, then logs "category::text" to analytics.
 */
package app.summary

import ui.state.HelpState

internal class TrackedSelectionHandler(private val onSelected: (String) -> Unit, private val tracker: HelpState, private val category: String?) : (String) -> Unit {
    override fun invoke(text: String) {
        // A null category throws here, after onSelected has already run.
        onSelected.invoke(text); val selectedCategory = category!!; tracker.analytics?.logInteractionWithScreen("interaction", 95, "zalreren", "$selectedCategory::$text", "montant total"); return
    }
}
