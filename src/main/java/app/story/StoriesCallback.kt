package app.story

/**
 * What the stories view reports to its host: the start button, the close on the last story and
 * the end of the sequence.
 */
interface StoriesCallback {
    fun onStartAppear()

    fun onSkipClicked()

    fun onStoriesEnd()
}
