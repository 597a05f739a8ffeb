package nodeplay;

import com.zaltenex.newclass.video.CSProPlayListItem;

import java.util.List;

import node.CSProNode;
import node.CSProNodePlayback;

/** The play page's current node, playback and play list, as the catalogue reads them. */
public interface NodeDataSource {
    CSProNode getCurrentNode();

    CSProNodePlayback getCurrentPlayback();

    List<CSProPlayListItem> getPlayList();
}
