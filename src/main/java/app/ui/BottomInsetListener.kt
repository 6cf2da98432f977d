/*
 * Copies the navigation-bar bottom inset into the bottom padding of the CoordinatorLayout given at
 * construction, keeping its other paddings. This happens whenever insets reach the view the
 * listener is attached to.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BottomInsetListener(view: CoordinatorLayout) : OnApplyWindowInsetsListener {
    private val view: View = view

    override fun onApplyWindowInsets(targetView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams

        // Marges liées to gestionnaire de fenêtre
        val stableBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Only the bottom edge is used, and the padding is replaced rather than added, so repeated
        // dispatches don't make it grow.
        val bottomStable = stableBarInsets.bottom

        // Configuration des paddings
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomStable)

        // Activation des paramètres d'écran
        targetView.layoutParams = params

        return insets
    }
}
