package formatting

import android.content.Context
import app.model.Address
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The address line of a practice, empty when it has none. */
fun Context.formatAddress(address: Address?): String = address?.address.orEmpty()

/**
 * An availability as "lun. 12 mai 09:30". The backend sends ISO date-times; anything else is
 * shown as sent.
 */
fun Context.formatDate(date: String): String = try {
    val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.FRANCE).parse(date)
    SimpleDateFormat("EEE d MMM HH:mm", Locale.FRANCE).format(parsed!!)
} catch (e: ParseException) {
    date
}
