package app.concurrent

import okhttp3.internal.concurrent.TaskQueue

abstract class Task2(
  @JvmField public val name: String,
  @JvmField public val cancelable: Boolean
) {
  /** Queue this task belongs to, if any. */
  @JvmField public var queue: TaskQueue? = null

  /** Next scheduled run time in nanoseconds, -1L initially. */
  @JvmField public var nextExecuteNanos: Long = -1L

  public abstract fun runOnce(): Long

  /**
   * The name alone is the string form, and subclasses cannot override it.
   */
  final override fun toString(): String = name
}
