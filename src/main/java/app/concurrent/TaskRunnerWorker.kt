/*
 * Runs a TaskRunner's tasks one after another on the current thread. Each pass takes the next task
 * while holding the runner's lock, and the loop ends when none is left. If a run throws, this same
 * Runnable is first handed back to the backend, and then the exception ends this loop. Start and
 * finish are logged, with the run's duration, only when FINE logging is enabled.
 */
package app.concurrent

import java.util.logging.Level
import utils.ViewUtils

class TaskRunnerWorker(@JvmField val taskRunner: TaskRunner) : Runnable {

  override fun run() {
    while (true) {
      val task = synchronized(taskRunner) {
        taskRunner.takeNextTask()
      } ?: return

      val queue = task.queue!!
      var completedNormally = false
      val loggable = TaskRunner.logger.isLoggable(Level.FINE)
      // -1L only marks that no start time was taken; it is read only when loggable is true.
      val startNanos = if (loggable) queue.taskRunner.backend.nanoTime() else -1L
      if (loggable) ViewUtils.log(task, queue, "starting")

      try {
        try {
          TaskRunner.runTask(taskRunner, task)
          completedNormally = true
        } finally {
          if (!completedNormally) {
            // Hand the remaining work to a new worker before the failure propagates.
            taskRunner.backend.execute(this)
          }
        }
      } finally {
        if (loggable) {
          val duration = queue.taskRunner.backend.nanoTime() - startNanos
          if (completedNormally) {
            ViewUtils.log(task, queue, "finished run in " + ViewUtils.formatDuration(duration))
          } else {
            ViewUtils.log(task, queue, "failed a run in " + ViewUtils.formatDuration(duration))
          }
        }
      }
    }
  }
}
