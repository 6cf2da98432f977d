package com.fendedex.espaceclient.app.ui.listeners

import android.widget.CompoundButton
import app.home.ui.HomeFragment2
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeListFragment
import com.fendedex.espaceclient.app.home.home.HomeFragment2 as HomeCarouselFragment

/**
 * Checked-change dispatcher: `id` picks the action run on `target`. 1: the home switch shows the
 * carousel of cards when checked and the list when not.
 */
class SwitchCheckListener(private val id: Int, private val target: Any) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (id) {
            1 -> (target as HomeFragment2).childFragmentManager.beginTransaction()
                .replace(
                    R.id.cardsContent,
                    if (isChecked) HomeCarouselFragment::class.java else HomeListFragment::class.java,
                    null
                )
                .commit()
        }
    }
}
