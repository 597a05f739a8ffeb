package dispatchCutTask;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * A background task that MyIntentService runs on its worker thread. It travels to the service
 * inside the start Intent, so it holds only serializable values.
 */
public abstract class TaskState implements Serializable {

    public abstract void handleIntent(Context context, Intent intent);

    public String getTaskName() {
        return getClass().getSimpleName();
    }
}
