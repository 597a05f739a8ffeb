/*
 * Draws the tree connector for one row in a blue style: a top line, a bottom line and a middle
 * icon taken from fixed mipmaps. Subclasses can change the inflated layout by overriding
 * getContentLayout. As in the black variant, callers use reset, then setLevel, then setState,
 * since setState branches on the stored level. isStart and isLast only hide lines; reset shows
 * them again.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.luck.picture.lib.R;

public class TreeNodeView extends RelativeLayout
{

    public static final int STATE_EXPAND = 1;
    public static final int STATE_COLLAPSE = 2;
    private View mTopLine;
    private View mBottomLine;
    private RelativeLayout mRlytNavi;
    private ImageView mIvMiddle;
    private boolean isStart;
    private boolean isLast;
    private int mState;
    /**
     * -1 matches no real level, so the first setLevel after creation or reset always runs.
     */
    private int mLevel = -1;

    public TreeNodeView(Context context) {
        super(context);
        inflateView();
    }

    public TreeNodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public TreeNodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    private void inflateView(){
        // getContentLayout is overridable and runs during construction, so an override must not
        // depend on subclass fields.
        LayoutInflater.from(getContext()).inflate(getContentLayout(),this,true);
        // The line ids resolve through the imported picture-library R class, while the middle
        // image id and the layouts come from the app's R class.
        mTopLine = findViewById(R.id.top_line);
        mBottomLine = findViewById(R.id.bottom_line);
        mIvMiddle = (ImageView) findViewById(com.android.tiku.fireman.R.id.middle_img);
    }

    protected int getContentLayout(){
        return com.android.tiku.fireman.R.layout.view_match_node_blue_indicator;
    }

    public void isLast(boolean isLast) {
        this.isLast = isLast;
    }

    public void isStart(boolean isStart) {
        this.isStart = isStart;
        if (isStart) {
            mTopLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike the black variant, there are no themed resources to look up again here. Only levels
     * and line visibility are cleared.
     */
    public void reset() {
        mLevel = -1;
        mState = 0;
        isLast = false;
        mTopLine.setVisibility(View.VISIBLE);
        mBottomLine.setVisibility(View.VISIBLE);
    }

    public void setLevel(Node node) {
        int level = node.getLevel();
        // 等级不变时直接退出
        if(level == mLevel) {
            return;
        }
        mLevel = level;
        switch (level) {
            case 0:  //第一级
                mIvMiddle.setImageResource(com.android.tiku.fireman.R.mipmap.img_plus);
                mTopLine.setVisibility(INVISIBLE);  //第一项 top线不必显示
                break;
            case 1:  //第二级
                mIvMiddle.setImageResource(com.android.tiku.fireman.R.mipmap.img_plus);
                break;
            case 2:  //第三级
                mIvMiddle.setImageResource(com.android.tiku.fireman.R.mipmap.img_node_new);
                break;
        }
    }

    public void setState(Node node) {
        // Reads mLevel from the last setLevel. For example, a collapsed level-2 node gets the node
        // icon and a collapsed level-1 node gets the plus icon.
        mState = node.isExpand()?STATE_EXPAND:STATE_COLLAPSE;
        //阔展态的话 ，加号变成减号
        switch (mState) {
            case STATE_EXPAND:
                mBottomLine.setVisibility(VISIBLE);
                if (mLevel == 1 ) {  //二级目录
                    mIvMiddle.setImageResource(com.android.tiku.fireman.R.mipmap.img_minus);
                } else {
                    mIvMiddle.setImageResource(com.android.tiku.fireman.R.mipmap.img_minus);
                }
                break;
            case STATE_COLLAPSE:
                if (isLast) {
                    mBottomLine.setVisibility(INVISIBLE);
                }
                // A collapsed top-level row hides both lines, overriding isLast.
                if (mLevel == 0) {
                    mTopLine.setVisibility(INVISIBLE);
                    mBottomLine.setVisibility(INVISIBLE);
                }
                if (mLevel == 2) {
                    mIvMiddle.setImageResource(com.android.tiku.fireman.R.mipmap.img_node_new);
                }else{
                    mIvMiddle.setImageResource(com.android.tiku.fireman.R.mipmap.img_plus);
                }
                break;
        }
        //特殊考虑叶子节点
        if (node.isLeaf()) {
            mIvMiddle.setImageResource(com.android.tiku.fireman.R.mipmap.img_node_new);
        }
    }
}
