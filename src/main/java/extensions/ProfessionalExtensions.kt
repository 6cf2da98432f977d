package extensions

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.model.Professional
import coil.load
import com.fendedex.espaceclient.R

/** The marks of a professional's online-booking platform: its logo, and its icon for the lists. */
class Branding(@DrawableRes val logoRes: Int, @DrawableRes val iconRes: Int?)

/** The platform's marks, or null for a professional without a known booking platform. */
fun Professional.getBranding(): Branding? = when (platform?.uppercase()) {
    "DOCTOLIB" -> Branding(R.drawable.ic_logo_doctolib, R.drawable.ic_logo_doctolib)
    "MAIIA" -> Branding(R.drawable.ic_logo_maiia, R.drawable.ic_logo_maiia)
    "OBRINIA" -> Branding(R.drawable.ic_logo_obrinia, R.drawable.ic_logo_obrinia)
    else -> null
}

/** "Dr First LAST", the name as the lists and the detail show it. */
fun Professional.getDisplayName(context: Context?): String =
    context?.getString(R.string.professional_display_name, firstName, name.uppercase()) ?: "$firstName $name"

/** The professional's picture, or the default avatar when there is none or it fails to load. */
fun Professional.loadAvatar(imageView: ImageView) {
    imageView.load(picture) {
        placeholder(R.drawable.ic_avatar)
        error(R.drawable.ic_avatar)
        fallback(R.drawable.ic_avatar)
    }
}
