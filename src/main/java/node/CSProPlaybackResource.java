/*
 * Wraps the videos of a live lesson's playbacks, loaded together, as a list that is never null.
 */
package node;

import com.zaltenex.newclass.video.CSProPlayListItem;

import java.util.ArrayList;
import java.util.List;

/** The videos of a live lesson's playbacks, loaded together. */
public class CSProPlaybackResource {

    private final List<CSProPlayListItem> resourceList;

    public CSProPlaybackResource(List<CSProPlayListItem> resourceList) {
        // Null becomes an empty list; any other list is kept as passed, not copied.
        this.resourceList = resourceList == null ? new ArrayList<>() : resourceList;
    }

    public List<CSProPlayListItem> getResourceList() {
        return resourceList;
    }
}
