package account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads the app has started, as the download list shows them: what was fetched, for which
 * exam, where it is saved and which page started it.
 */
public class DownloadTaskManager {

    /** One download. */
    public static class Task {
        public final String url;
        public final long categoryId;
        public final String fileName;
        public final String savePath;
        public final String title;
        public final String source;
        public final boolean visible;

        Task(String url, long categoryId, String fileName, String savePath, String title, String source,
                boolean visible) {
            this.url = url;
            this.categoryId = categoryId;
            this.fileName = fileName;
            this.savePath = savePath;
            this.title = title;
            this.source = source;
            this.visible = visible;
        }
    }

    private final List<Task> tasks = new ArrayList<>();

    /** Records a download; a second one of the same address replaces the first. */
    public synchronized Task addTask(Context context, String url, long categoryId, String fileName, String savePath,
            String title, String source, boolean visible) {
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (tasks.get(i).url.equals(url)) {
                tasks.remove(i);
            }
        }
        Task task = new Task(url, categoryId, fileName, savePath, title, source, visible);
        tasks.add(task);
        return task;
    }
}
