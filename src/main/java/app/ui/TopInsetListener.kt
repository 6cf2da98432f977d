/*
 * Copies the system-bars top inset into the top padding of the view given at construction, keeping
 * its other paddings. This happens each time insets reach the view the listener is attached to.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class TopInsetListener(private val view: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(targetView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams

        // Marges liées to gestionnaire de fenêtre
        val stableBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Padding is replaced rather than added, so repeated inset passes keep it equal to the
        // current top inset.
        val topStable = stableBarInsets.top

        // Configuration des paddings
        view.setPadding(view.paddingLeft, topStable, view.paddingRight, view.paddingBottom)

        // Activation des paramètres d'écran
        targetView.layoutParams = params

        return insets
    }
}
