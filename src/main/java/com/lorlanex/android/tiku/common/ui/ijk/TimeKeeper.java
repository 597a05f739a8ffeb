/*
 * Accumulates how much of a lesson video has been watched by comparing the player's reported
 * position with the position at the last update. Each update adds the difference to the lesson
 * time and the running total and writes the values into a TimeKeeperBean. For network videos a
 * connectivity receiver is registered. While the network is down, counting moves to a handler loop
 * that polls every second and only counts small forward steps. When the network returns, the loop
 * stops and updates apply directly again. setOnVideoEvent must be called before getTimeKeeperBean
 * or resetStartTime, and onDestory ends the receiver and the loop.
 */
package com.lorlanex.android.tiku.common.ui.ijk;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;

import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class TimeKeeper {
    private Context mContext;
    /**
     * The Message.what value that marks a tick of the offline polling loop; the handler ignores
     * any other value.
     */
    private final int UPDATA_TIME = 1;
    //表示来自本地的视频
    public final static int MODE_NATIVE_VIDEO = 1;
    //表示来自网络的视频
    public final static int MODE_NET_VIDEO = 2;
    private int mMode;

    /**
     * 上次更新duration的时间
     */
    private long mKeeperStartTime;

    /**
     * Only stored and returned by setSeeking and getSeeking, and reset by setTimeKeeperBean; no
     * counting step here reads it.
     */
    private boolean mSeeking;
    /**
     * Watched time for the current lesson, kept in the same units as getCurrentPosition and
     * written to the bean's current_time.
     */
    private long mTempDuration;
    /**
     * Running play total, grown by the same deltas as mTempDuration but not touched by
     * resetTempDuration or setTempDuration.
     */
    private long mTotalDuration;
    private TimeKeeperBean mTimeKeeperBean;
    /**
     * Set by onDestory so that a broadcast arriving after teardown is ignored.
     */
    private boolean finished;
    /**
     * True after a connectivity broadcast reports no network; only then, and only in
     * MODE_NET_VIDEO, does the handler loop count time instead of updataDurationInner.
     */
    private boolean netDisconnected;
    private ConnectionChangedReceiver mReceiver;

    private OnVideoEvent mOnVideoEvent;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATA_TIME && mMode == MODE_NET_VIDEO) {
                if (netDisconnected) {
                    if (mOnVideoEvent == null) {
                        return;
                    }

                    long current = mOnVideoEvent.getCurrentPosition();
                    // Only steps between 0 and 2000 are counted. For example, a start of 10000 and
                    // a current position of 10900 give 900, which is added and becomes the new
                    // start. A jump of 5000 or a backward move adds nothing and leaves the start
                    // where it was.
                    long temp = current - mKeeperStartTime;
                    if (temp > 0 && temp < 2000) {
                        mKeeperStartTime = current;
                        adjustDuration(temp);
                        mTempDuration += temp;
                        mTotalDuration = mTotalDuration + temp;
                        mTimeKeeperBean.setCurrent_time(mTempDuration);
                        mTimeKeeperBean.setTotal_play_time(mTotalDuration);
                    }

                    // Once completed() has run, the loop stops rescheduling itself; resetCompleted
                    // sends a new tick to start it again.
                    if (isCompleted) {
                        return;
                    }

                    if (mHandler != null) {
                        // Reschedules itself one second later, so the loop keeps running while the
                        // network stays down.
                        mHandler.sendEmptyMessageDelayed(UPDATA_TIME, 1000);
                    }
                }
            }
        }
    };

    public interface OnVideoEvent {
        long getCurrentPosition();
    }

    /**
     * In MODE_NET_VIDEO this registers the connectivity receiver on the given context, so
     * onDestory must later be called to unregister it; a null bean leaves every counter at zero.
     */
    public TimeKeeper(Context context, int mode, TimeKeeperBean timeKeeperBean) {
        mMode = mode;
        mContext = context;
        mTimeKeeperBean = timeKeeperBean;

        if (mTimeKeeperBean != null) {
            mKeeperStartTime = mTimeKeeperBean.getCurrent_position();
            mTempDuration = mTimeKeeperBean.getCurrent_time();
            mTotalDuration = mTimeKeeperBean.getTotal_play_time();
        }

        if (mode == MODE_NET_VIDEO) {
            registerReceiver();
        }
    }

    public TimeKeeperBean getTimeKeeperBean() {
        if (mTimeKeeperBean == null) {
            return null;
        }

        // mOnVideoEvent is dereferenced below without a check, so it must be set first; while
        // offline, updataDuration only queues a tick, so the copied values come from the last
        // completed tick.
        updataDuration();
        mTimeKeeperBean.setCurrent_time(mTempDuration);
        mTimeKeeperBean.setCurrent_position(mOnVideoEvent.getCurrentPosition());
        mTimeKeeperBean.setTotal_play_time(mTotalDuration);
        return mTimeKeeperBean;
    }

    public long getDuration() {
        updataDuration();
        return mTempDuration;
    }

    private long adjustDuration(long durationMs) {
        // Whole seconds by integer division, with negatives mapped to 15 and the result capped at
        // 30: 45000 gives 30, 12500 gives 12, -300 gives 0 and -3000 gives 15.
        long seconds = durationMs / 1000;
        if (seconds < 0) {
            seconds = 15L;
        }
        return seconds > 30 ? 30L : seconds;
    }

    /**
     * Throws unless setOnVideoEvent has been called; moves the point the next delta is measured
     * from, so time before this position is not counted.
     */
    public void resetStartTime(long mCurrentPosition) {
        if (mOnVideoEvent == null) {
            throw new RuntimeException("the object of mVideoView inTimeKeeper is null!");
        }
        mKeeperStartTime = mCurrentPosition;
    }

    public void setSeeking(boolean seeking) {
        mSeeking = seeking;
    }

    public boolean getSeeking() {
        return mSeeking;
    }

    private boolean isCompleted;

    /**
     * Stops a running offline loop, and the flag also stops a tick that is in progress from
     * rescheduling.
     */
    public void completed() {
        if (mMode == MODE_NET_VIDEO) {
            if (netDisconnected) {
                mHandler.removeMessages(UPDATA_TIME);
            }
        }

        isCompleted = true;
    }

    public void resetCompleted() {
        if (mMode == MODE_NET_VIDEO) {
            // Restarts the offline loop at once if the network is currently down.
            if (netDisconnected) {
                mHandler.sendEmptyMessage(UPDATA_TIME);
            }
        }

        isCompleted = false;
    }

    public void resetTempDuration(long temp) {
        // Only the lesson time is reduced; mTotalDuration is unchanged.
        mTempDuration -= temp;
    }

    public void setTempDuration(long duration) {
        mTempDuration = duration;
    }

    public void onDestory() {
        // Set first so that later broadcasts are dropped; afterwards mContext and mOnVideoEvent
        // are null, so methods that use them should not be called again.
        finished = true;

        if (mReceiver != null && mMode == MODE_NET_VIDEO) {
            mContext.unregisterReceiver(mReceiver);
        }

        if (mContext != null) {
            mContext = null;
        }

        if (mOnVideoEvent != null) {
            mOnVideoEvent = null;
        }

        if (mHandler.hasMessages(UPDATA_TIME)) {
            mHandler.removeMessages(UPDATA_TIME);
        }
    }

    public void setOnVideoEvent(OnVideoEvent onVideoEvent) {
        mOnVideoEvent = onVideoEvent;
    }

    public void setType(int completed) {
        TimeKeeperBean timeKeeperBean = mTimeKeeperBean;
        if (timeKeeperBean != null) {
            // Stored in the bean's completed field; getType reads it back and returns 0 when there
            // is no bean.
            timeKeeperBean.setCompleted(completed);
        }
    }

    public int getType() {
        TimeKeeperBean timeKeeperBean = mTimeKeeperBean;
        return timeKeeperBean != null ? timeKeeperBean.getCompleted() : 0;
    }


    public void updataDuration() {
        // With a network video offline, this only makes sure one tick is queued and leaves the
        // counting to the handler; in every other case the delta is applied at once.
        if (mMode == MODE_NET_VIDEO) {
            if (netDisconnected) {
                if (mHandler.hasMessages(UPDATA_TIME)) {
                    return;
                }

                mHandler.sendEmptyMessage(UPDATA_TIME);
                return;
            }
        }

        updataDurationInner();
    }

    public void setTimeKeeperBean(TimeKeeperBean timeKeeperBean) {
        // A new bean is adopted only when its lesson id differs from the current one, so a bean
        // for the same lesson leaves the running counters alone; mTimeKeeperBean and the lesson
        // ids must be non-null here.
        if (timeKeeperBean != null && !timeKeeperBean.getLesson_id().equals(mTimeKeeperBean.getLesson_id())) {
            mTimeKeeperBean = timeKeeperBean;
            mKeeperStartTime = mTimeKeeperBean.getCurrent_position();
            mTempDuration = mTimeKeeperBean.getCurrent_time();
            mTotalDuration = mTimeKeeperBean.getTotal_play_time();
            mSeeking = false;
        }
    }

    private void updataDurationInner() {
        if (mOnVideoEvent == null) {
            return;
        }

        // Unlike the handler, this path counts every delta, including large or negative ones, and
        // writes only current_time; the total reaches the bean in getTimeKeeperBean.
        long current = mOnVideoEvent.getCurrentPosition();
        long temp = current - mKeeperStartTime;
        adjustDuration(temp);
        mTempDuration += temp;
        mTotalDuration += temp;
        mTimeKeeperBean.setCurrent_time(mTempDuration);
        // The new start is taken from a second read of the player position rather than from
        // current.
        mKeeperStartTime = mOnVideoEvent.getCurrentPosition();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new ConnectionChangedReceiver();
        mContext.registerReceiver(mReceiver, filter);
    }


    public class ConnectionChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs before the finished check, so it sees every broadcast.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (finished) {
                return;
            }

            // On reconnect, the flag is cleared first so updataDuration counts directly, and then
            // the loop is stopped. On loss, updataDuration runs while still in online mode to
            // count time up to now, then the flag is set and a delayed tick starts the loop unless
            // one is already queued.
            if (NetUtils.isNetConnected(context)) {
                netDisconnected = false;
                updataDuration();
                mHandler.removeMessages(UPDATA_TIME);
            } else {
                updataDuration();
                netDisconnected = true;
                if (!mHandler.hasMessages(UPDATA_TIME)) {
                    mHandler.sendEmptyMessageDelayed(UPDATA_TIME, 1000);
                }
            }
        }
    }
}
