/*
 * Provides a shared no-argument callback that does nothing, used as a default.
 */
package wh

object NoOpAction: () -> Unit {
  override fun invoke() {

  }
}
