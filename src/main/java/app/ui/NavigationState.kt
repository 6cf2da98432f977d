package app.ui

/**
 * A one-shot event carried by a UI state: the screen handles [value] once, then sets [consumed].
 */
class NavigationState<T>(val value: T) {
    var consumed: Boolean = false

    fun consume(): T? = if (consumed) null else value.also { consumed = true }
}
