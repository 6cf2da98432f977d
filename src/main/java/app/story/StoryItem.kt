/*
 * Holds one story card's content: a url plus Int values, each of which defaults to -1 when
 * omitted.
 */
package app.story

data class StoryItem(
    val url: String = "",
    val backgroundSrc: Int = -1,
    val halfImageSrc: Int = -1,
    val topLeftText: Int = -1,
    val title: Int = -1,
    val subtitle: Int = -1,
    val buttonText: Int = -1,
    val buttonIcon: Int = -1,
    val backgroundButtonColor: Int = -1,
    val textColor: Int = -1,
    val offset: Int = -1
)
