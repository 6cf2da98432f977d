/*
 * String helpers that strip accents and parse French-formatted numbers.
 */
package ui

import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale

/**
 * NFD splits "é" into "e" plus a combining accent, and the regex then removes the accent.
 */
fun String.removeDiacritics(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}

/**
 * French format uses a comma as decimal separator, so "3,5" gives 3.5.
 */
fun String.parseFrenchDouble(): Double {
    val numberFormat = NumberFormat.getInstance(Locale.FRANCE)
    return numberFormat.parse(this)?.toDouble() ?: 0.0
}
