package com.lorlanex.android.socialcircle.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The post shown to a user who may not see all of it; the views bound to it refresh on notifyChange. */
public class PostDetailNoAuthModel implements Serializable {
    public PostModel articleContent = new PostModel();
    public boolean hasAuth;

    private transient List<Runnable> changeListeners;

    public void addOnChangeListener(Runnable listener) {
        if (changeListeners == null) {
            changeListeners = new ArrayList<>();
        }
        changeListeners.add(listener);
    }

    /** Tells the views bound to this model that it changed. */
    public void notifyChange() {
        if (changeListeners != null) {
            for (Runnable listener : new ArrayList<>(changeListeners)) {
                listener.run();
            }
        }
    }
}
