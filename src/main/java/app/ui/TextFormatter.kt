package app.ui

import java.util.Locale

/**
 * Each hyphen-separated part is capitalized on its own: "jean-PIERRE" gives "Jean-Pierre".
 */
fun String.capitalizeWords() = if (contains("-")) {
    // Gère uniquement les mots composés
    split("-").joinToString("-") { it.capitalize() }
} else {
    // Gère les mots "normaux"
    capitalize()
}

fun String.capitalize(): String {
    // Exemple d'entrées et sorties possibles :
    // TOTO --> Toto ; TOTO TITI --> Toto titi ; tôto --> Tôto ; éléa --> Éléa
    val lowercaseInput = lowercase(Locale.FRANCE)
    var output = ""
    if (lowercaseInput.isNotEmpty()) {
        // A first character with no lowercase form, like a digit, is kept unchanged.
        output = lowercaseInput[0].takeIf { it.isLowerCase() }?.titlecase(Locale.FRANCE)
            ?.toString()
            ?: lowercaseInput[0].toString()
        output += lowercaseInput.substring(1)
    }
    return output
}
