/*
 * Carries one seek event's progress, origin, thumb position and optional tick text.
 */
package app.seekbar

data class SeekParams(var progress: Int = 0,
                      val progressFloat: Float = 0.toFloat(),
                      var fromUser: Boolean = false,
                      var thumbPosition: Int = 0,
                      var tickText: String? = null)
