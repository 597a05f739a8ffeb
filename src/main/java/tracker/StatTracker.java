package tracker;

import android.content.Context;

import com.lorlanex.android.platform.stat.SensorsTracker;

import java.util.LinkedHashMap;
import java.util.Map;

/** Click statistics of the CSPro video page. */
public final class StatTracker {

    private StatTracker() {
    }

    /** The danmaku switch turned on or off on a lesson. */
    public static void trackBarrageSwitch(Context context, int goodsId, String courseKey, int resourceId, boolean open,
                                         int categoryId, String categoryName, boolean fromCSPro) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("goodsId", String.valueOf(goodsId));
        map.put("courseKey", courseKey == null ? "" : courseKey);
        map.put("resourceId", String.valueOf(resourceId));
        map.put("isOpen", open);
        map.put("subjectID", String.valueOf(categoryId));
        map.put("subjectName", categoryName == null ? "" : categoryName);
        map.put("isCSPro", fromCSPro);
        SensorsTracker.onSensorsEvent(context, "barrageSwitch", map);
    }

    /** A button of the video page tapped: where the page was opened from, the auto-play setting and the speed. */
    public static void trackVideoClick(Context context, String sourceName, String pageName, String moduleName,
                                       boolean autoPlay, String rate, String buttonName) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sourceName", sourceName == null ? "" : sourceName);
        map.put("pageName", pageName == null ? "" : pageName);
        map.put("moduleName", moduleName == null ? "" : moduleName);
        map.put("isAutoPlay", autoPlay);
        map.put("playRate", rate == null ? "" : rate);
        map.put("buttonName", buttonName == null ? "" : buttonName);
        SensorsTracker.onSensorsEvent(context, "videoPlayClick", map);
    }
}
