package live;

import android.view.View;

import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;

/** Hears a tap on a live lesson: its row or its book button, with the lesson. */
public interface LiveClickListener {

    void onLiveClick(View view, GoodsLiveDetailBean bean);
}
