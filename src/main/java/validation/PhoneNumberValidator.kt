package validation

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/** True when [number], dialled with the country code [indicatif] (e.g. "+33"), is a valid phone number. */
fun isValidPhoneNumber(indicatif: String, number: String): Boolean {
    val util = PhoneNumberUtil.getInstance()
    return try {
        util.isValidNumber(util.parse(indicatif + number, null))
    } catch (e: NumberParseException) {
        false
    }
}
