package ui.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * backward transition: the current screen slides out towards the right
 */
internal val ExitTransitionTwo: (AnimatedContentScope<NavBackStackEntry>.() -> ExitTransition) = {
    slideOutOfContainer(
        towards = AnimatedContentScope.SlideDirection.Right,
        animationSpec = tween(700)
    )
}
