package app.icons

import com.fendedex.espaceclient.R

/**
 * Picks the picto of a care choice from its code; null for codes that have none.
 */
object IconMapper {
    fun drawableForCode(code: String): Int? = when (code.take(3)) {
        "DEN" -> R.drawable.ic_dent
        "OPT", "LEN" -> R.drawable.ic_lunettes
        "HOS" -> R.drawable.ic_hopital
        "PHA" -> R.drawable.ic_croix_medicale
        else -> null
    }
}
