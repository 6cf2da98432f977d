/*
 * Date helpers that build dd/MM/yyyy or ISO-style strings from their parts, turn yyyy-MM-dd text
 * into dd/MM/yyyy, and hold a semester as two LocalDates compared by value.
 */
package app.ui

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateUtil {

    private val dateTimeFormatterSupplier = lazy(
        fun(): DateTimeFormatter {
            return DateTimeFormatter.ofPattern("dd/MM/yyyy")
        }
    )

    object DateFormatter {

        // The month is zero-based here: month 0 and day 5 give "05/01/" followed by the year,
        // which is not padded.
        fun formatDate(year: Int, month: Int, day: Int) =
            day.toString().padStart(2, '0') + "/" + (month + 1).toString().padStart(2, '0') + "/" + year

        fun reformatDate(date: String): String {
            return if (date.isEmpty()) {
                ""
            } else {
                // Text that cannot be parsed as yyyy-MM-dd makes parse throw ParseException; empty
                // input returns before any parsing.
                val oldDate = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(date)
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
                oldDate?.let { dateFormat.format(it) } ?: ""
            }
        }

        // Unlike formatDate, the month is used as given, not incremented.
        fun formatIsoDate(year: Int, month: Int, day: Int) =
            "$year-" + month.toString().padStart(2, '0') + "-" + day.toString().padStart(2, '0')
    }

    class Semester(start: String, end: String) {
        /**
         * LocalDate.parse needs ISO yyyy-MM-dd text and throws otherwise.
         */
        val start: LocalDate = LocalDate.parse(start)
        val end: LocalDate = LocalDate.parse(end)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Semester) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode() = 31 * start.hashCode() + end.hashCode()

        override fun toString() = "Semester(start=$start, end=$end)"
    }

    const val DEFAULT_VALUE = 0
}
