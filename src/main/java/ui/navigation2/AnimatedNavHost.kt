/*
 * wraps the accompanist animated nav host so that it fills the screen and uses one fixed set of
 * transitions: a forward navigation slides both screens left and a back navigation slides them
 * right, each over 700 ms.
 */
package ui.navigation2

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun AnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    builder: NavGraphBuilder.() -> Unit
) {
    // modifier and the four transition arguments exist only on the imported accompanist function,
    // so this call reaches it rather than this wrapper.
    AnimatedNavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = Modifier.fillMaxSize(),
        enterTransition = EnterTransitionOne,
        exitTransition = ExitTransitionOne,
        popEnterTransition = EnterTransitionTwo,
        popExitTransition = ExitTransitionTwo,
        builder = builder
    )
}
