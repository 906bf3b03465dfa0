package unnamed;

import com.google.android.gms.tasks.Task;

/** Called once with the finished task. */
public interface TaskCallback {
	void onComplete(Task task);
}
