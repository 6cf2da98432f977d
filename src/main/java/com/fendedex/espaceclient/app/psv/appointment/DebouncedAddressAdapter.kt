/*
 * Connects an ArrayAdapter filter to a coroutine Flow. Each filter request emits its text into
 * queryEvents, and debouncedQueries releases those texts after the configured quiet period.
 * Filtering returns empty results and never changes the adapter's items. highlightMatch bolds the
 * query inside a suggestion.
 */
package com.fendedex.espaceclient.app.psv.appointment

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.ArrayAdapter
import android.widget.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.channels.BufferOverflow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import logging.Logger
import ui.removeDiacritics

open class DebouncedAddressAdapter<T>(context:Context,id:Int,debounceTimeout: Duration) : ArrayAdapter<T>(context,id) {
    /**
     * One replayed slot with DROP_OLDEST makes tryEmit always succeed without suspending, and a
     * slow or late collector sees only the latest query.
     */
    private val queryEvents = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A zero timeout skips debounce; with 300 ms, for example, a query passes only after 300 ms
     * without a newer one.
     */
    val debouncedQueries: Flow<String> = debounceTimeout
        .toLong(DurationUnit.MILLISECONDS).let {
            if (it == 0L) queryEvents else queryEvents.debounce(it)
        }
    private val queryFilter = AddressFilter()
    override fun getFilter(): Filter = queryFilter

    private inner class AddressFilter : Filter() {


        /**
         * Android runs this on a worker thread; a null constraint emits nothing.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            Logger.debug("performFiltering: $constraint")
            constraint?.let {
                queryEvents.tryEmit(it.toString())
            }
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            Logger.debug("publishResults$constraint" )

        }
    }
    companion object{
        /**
         * Matching uses the lowercased, diacritic-free text, so the query must already be in that
         * form. Only the first match is bolded: "Paris" with "par" bolds indices 0 to 3.
         */
        fun highlightMatch(text: String, query: String): SpannableString {
            val lowerText = text.lowercase().removeDiacritics()
            return if (lowerText.contains(query)) {
                val startIndex = lowerText.indexOf(query)
                val endIndex = startIndex + query.length
                SpannableString(text).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                SpannableString(text)
            }
        }
    }
}
