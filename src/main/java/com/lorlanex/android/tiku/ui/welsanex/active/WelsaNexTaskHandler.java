/*
 * Task listener that can also be bound to a ScheduledTask.
 */
package com.lorlanex.android.tiku.ui.welsanex.active;

import com.lorlanex.android.task.ScheduledTask;
import com.lorlanex.android.task.TaskListener;

public interface WelsaNexTaskHandler extends TaskListener {
   void bindTask(ScheduledTask task);
}
