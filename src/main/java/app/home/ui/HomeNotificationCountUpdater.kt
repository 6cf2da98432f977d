/*
 * Renders a notification list into the count badge and label: the badge shows the list size, grey
 * styling marks an empty list, coral a non-empty one, which also gets click listeners.
 */
package app.home.ui

import androidx.core.content.ContextCompat
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeRequestsFragment

class HomeNotificationCountUpdater(private val fragment: HomeRequestsFragment) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        fragment.binding.notificationCount.text = it.size.toString()
        fragment.binding.notificationCount.setBackgroundResource(
            if (it.isEmpty()) R.drawable.bg_rounded_16dp_dove_grey
            else R.drawable.bg_rounded_16dp_corail,
        )
        fragment.binding.notificationLabel.setTextColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                if (it.isEmpty()) R.color.dove_grey else R.color.corail_dark,
            ),
        )
        if (it.isNotEmpty()) {
            // Both listeners get id 1, the non-zero branch, so tapping the count or the label
            // opens the notification sheet.
            fragment.binding.notificationCount.setOnClickListener(HomeSendClickListener(fragment, 1))
            fragment.binding.notificationLabel.setOnClickListener(HomeFollowClickListener(fragment, 1))
        }

    }
}
