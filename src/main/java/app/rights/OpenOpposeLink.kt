/*
 * Acts as a no-argument callback: each invoke hands the held fragment and a fixed page address
 * about objecting to data processing to HomeCompteExerciseRightsFragment.startActivityFromUri.
 */
package app.rights

import com.fendedex.espaceclient.app.home.compte.legalnotice.rights.HomeCompteExerciseRightsFragment

internal class OpenOpposeLink(private val fragment: HomeCompteExerciseRightsFragment) : () -> Unit {

    override fun invoke() {
        HomeCompteExerciseRightsFragment.startActivityFromUri(
            fragment,
            "https://www.insurer.example/politique-protection-des-donnees/exercer-ses-droits/s-opposer-traitement-donnees-personnelles"
        )
    }
}
