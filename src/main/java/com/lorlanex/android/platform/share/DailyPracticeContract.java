package com.lorlanex.android.platform.share;

import com.lorlanex.android.platform.model.ShareChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The share window's channel lists: the default ones for a link, the ones for a picture (saving
 * to the album instead of copying a link), and the filter that drops what can't be offered.
 */
public final class DailyPracticeContract {

    private DailyPracticeContract() {
    }

    public static ArrayList<ShareChannel> createDefaultDatas() {
        ArrayList<ShareChannel> datas = new ArrayList<>();
        datas.add(ShareChannel.SHARE_WECHAT);
        datas.add(ShareChannel.SHARE_WECHAT_FRIEND);
        datas.add(ShareChannel.SHARE_COPY_LINK);
        return datas;
    }

    public static ArrayList<ShareChannel> createPictureTypeDatas() {
        ArrayList<ShareChannel> datas = new ArrayList<>();
        datas.add(ShareChannel.SHARE_WECHAT);
        datas.add(ShareChannel.SHARE_WECHAT_FRIEND);
        datas.add(ShareChannel.SHARE_SAVE_ALBUM);
        return datas;
    }

    /** The channels in order, without empty entries or repeats. */
    public static List<ShareChannel> filterDatas(List<ShareChannel> datas) {
        List<ShareChannel> result = new ArrayList<>();
        if (datas != null) {
            for (ShareChannel channel : datas) {
                if (channel != null && !result.contains(channel)) {
                    result.add(channel);
                }
            }
        }
        return result;
    }
}
