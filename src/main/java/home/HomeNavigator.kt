package home

/**
 * What the home screen's observers need of the activity: navigating its home graph to a
 * destination or action id.
 */
interface HomeNavigator {
    fun navigateTo(destinationId: Int)
}
