/*
 * Picks the child fragment that fills the home fragment's homeContent container from a PSV
 * eligibility flag. Eligible users get HomeFragment3 and others get HomeFragment2. The current
 * fragment is checked first, so a repeated value does not replace a screen of the same type and
 * lose its state.
 */
package app.home.ui

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.home.HomeFragment
import com.fendedex.espaceclient.app.home.home.HomeFragment3

class PsvEligibilityHandler(private val homeFragment: HomeFragment) : (Boolean) -> Unit {
    override fun invoke(isEligiblePsv: Boolean) {
        val isPsv : Boolean= isEligiblePsv
        if (isPsv) {
            val childFragmentManager = homeFragment.childFragmentManager
            val fragment = childFragmentManager.findFragmentById(R.id.homeContent)

            // commit is asynchronous, so two quick calls may both still see the old fragment here.
            if (fragment !is HomeFragment3) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.homeContent, HomeFragment3::class.java, null)
                    .commit()
            }
        } else {
            val childFragmentManager = homeFragment.childFragmentManager
            val fragment = childFragmentManager.findFragmentById(R.id.homeContent)

            if (fragment !is HomeFragment2) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.homeContent, HomeFragment2::class.java, null)
                    .commit()
            }
        }
    }
}
