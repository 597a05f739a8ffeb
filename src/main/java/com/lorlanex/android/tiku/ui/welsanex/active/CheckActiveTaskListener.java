package com.lorlanex.android.tiku.ui.welsanex.active;

import com.lorlanex.android.task.Task;
import com.lorlanex.android.task.TaskListener;

/**
 * A task listener that is handed the activation-check task once the check is done, so it can act
 * on the task (e.g. pause the queue for an activation dialog).
 */
public interface CheckActiveTaskListener extends TaskListener {

    void bindTask(Task task);
}
