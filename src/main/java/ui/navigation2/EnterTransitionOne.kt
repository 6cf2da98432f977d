package ui.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * forward transition: the new screen slides in towards the left
 */
internal val EnterTransitionOne: (AnimatedContentScope<NavBackStackEntry>.() -> EnterTransition) = {
    slideIntoContainer(
        towards = AnimatedContentScope.SlideDirection.Left,
        animationSpec = tween(700)
    )
}
