/*
 * Writes a received title into the fragment's title view through the home_demande_title format
 * string, then notifies the fragment.
 */
package app.home.ui

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeRequestsFragment

class HomeTitleUpdater(private val fragment: HomeRequestsFragment) : (String) -> Unit {
    override fun invoke(title: String) {
        fragment.binding.title.text = fragment.getString(R.string.home_demande_title, title)
        // onTitleUpdated is posted to run 10 ms later, not called synchronously.
        fragment.binding.container.postDelayed({ fragment.onTitleUpdated() }, 10)
    }
}
