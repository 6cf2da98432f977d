/*
 * Tracks session progress in the SNR request flow and chooses the next destination from the
 * current step. sessionsLeft counts the date screens still to show and currentSession counts the
 * amount screens. Both are turned into a 1-based session number passed as numeroSeance. isComplete
 * sends indices 1 and 2 straight to the summary. The navigation functions are Fragment member
 * extensions, so they can only be called where this navigator is in scope as a receiver, for
 * example inside with(navigator).
 */
package hilt.fragment.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R

class SnrStepNavigator {
    var sessionsLeft = 1
    var totalSessions = 1
    var currentSession = 1
    var isComplete = false

    /**
     * A non-zero argument first resets currentSession to totalSessions; it is then decremented and
     * numero = totalSessions - currentSession. With totalSessions 3, navigateToSession(3) gives
     * currentSession 2 and numero 1, and a following navigateToSession(0) gives 1 and numero 2.
     */
    fun Fragment.navigateToSession(numeroSeance: Int) {
        if (numeroSeance != 0) {
            currentSession = totalSessions
        }
        currentSession -= 1
        val numero = totalSessions - currentSession

        NavHostFragment.findNavController(this).navigate(
            R.id.demande_snr_montant_seance_action,
            Bundle().apply { putInt("numeroSeance", numero) },
            null
        )
    }

    fun Fragment.navigateNext(step: Int) {
        // step is 1-based; branches use its zero-based index
        when (step - 1) {
            0 -> {
                sessionsLeft -= 1
                val numero = totalSessions - sessionsLeft
                NavHostFragment.findNavController(this).navigate(
                    R.id.demande_snr_date_seance_action,
                    Bundle().apply { putInt("numeroSeance", numero) },
                    null
                )
            }
            1 -> {
                if (!isComplete) {
                    // Shows date screens until none remain, then switches to the first amount
                    // screen through a reset in navigateToSession.
                    if (sessionsLeft > 0) {
                        sessionsLeft -= 1
                        val numero = totalSessions - sessionsLeft
                        NavHostFragment.findNavController(this).navigate(
                            R.id.demande_snr_date_seance_action,
                            Bundle().apply { putInt("numeroSeance", numero) },
                            null
                        )
                    } else {
                        navigateToSession(totalSessions)
                        return
                    }
                } else {
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.demande_synthese_action, Bundle(), null)
                }
            }
            2 -> {
                if (!isComplete) {
                    // Walks the remaining amount screens until currentSession reaches 0, then goes
                    // on to the practitioner location screen.
                    if (currentSession > 0) {
                        navigateToSession(0)
                    } else {
                        NavHostFragment.findNavController(this)
                            .navigate(R.id.demande_snr_practicien_localisation_action, Bundle(), null)
                    }
                } else {
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.demande_synthese_action, Bundle(), null)
                }
            }
            4 -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.demande_snr_practicien_nom_action, Bundle(), null)
            }
            3 -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.demande_numero_pro_action, Bundle(), null)
            }
            // Indices 5 and 6, and any value with no branch, leave navigation unchanged.
            7 -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.demande_synthese_action, Bundle(), null)
            }
        }
    }
}
