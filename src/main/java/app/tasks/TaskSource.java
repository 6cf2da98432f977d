/*
 * Declares a source that has a title, a Play services Task yielding a string, and a way to cancel
 * it.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskSource {

    String getTitle();

    Task<String> getTask();

    void cancel();
}
