package app.ui.compte

import androidx.annotation.DrawableRes

/** A country of the phone input's picker: flag, dial code ("+33"), name and region code ("FR"). */
data class Country(@DrawableRes val flagRes: Int, val dialCode: String, val name: String, val region: String)
