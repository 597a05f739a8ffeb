/*
 * Both actions default to doing nothing, so implementers override only those they handle.
 */
package com.lorlanex.android.tiku.common.base.delegate;

/**
 * 试题页上的操作事件：纠错、分享给好友
 */
public interface QuestionEventListener {

    default void onCommitBugClick(long qid) {
    }

    default void onShareToFriendClick(long qid) {
    }
}
