package ui.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * forward transition: the current screen slides out towards the left
 */
internal val ExitTransitionOne: (AnimatedContentScope<NavBackStackEntry>.() -> ExitTransition) = {
    slideOutOfContainer(
        towards = AnimatedContentScope.SlideDirection.Left,
        animationSpec = tween(700)
    )
}
