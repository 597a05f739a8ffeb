/*
 * Redeclares both default actions as abstract, so implementing classes must define both.
 */
package com.lorlanex.android.tiku.common.base.delegate;

/**
 * 答题页交给试题页的操作代理：纠错、分享给好友
 */
public interface QuestionActionDelegate extends QuestionEventListener {

    @Override
    void onCommitBugClick(long qid);

    @Override
    void onShareToFriendClick(long qid);
}
