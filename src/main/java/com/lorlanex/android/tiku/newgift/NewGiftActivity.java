package com.lorlanex.android.tiku.newgift;

import com.didi.drouter.annotation.Router;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;

/**
 * The new-user gift page: a web page whose "share to get the gift" link (app://share with
 * from=xinrenlibao) asks for the gift of a goods group; the gift is had by sharing.
 */
@Router(path = "/newGiftAct")
public class NewGiftActivity extends BrowseActivity {

    private String mGroupId;
    private String mGoodsId;

    public void requestNewGift(String groupId, String goodsId) {
        mGroupId = groupId;
        mGoodsId = goodsId;
        showSharePopup();
    }
}
