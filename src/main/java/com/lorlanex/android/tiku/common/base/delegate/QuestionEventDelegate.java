/*
 * Redeclares both default actions as abstract, so implementing classes must define both.
 */
package com.lorlanex.android.tiku.common.base.delegate;

/**
 * 刷题页交给试题面板的操作代理：纠错、分享给好友
 */
public interface QuestionEventDelegate extends QuestionEventListener {

    @Override
    void onCommitBugClick(long qid);

    @Override
    void onShareToFriendClick(long qid);
}
