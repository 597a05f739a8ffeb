/*
 * Draws the tree connector for one row in a themed black style: a top line, a bottom line and a
 * middle icon. The three icon ids are looked up through ThemeUtils when the view is created and
 * again in reset, and ThemePlugin colors both lines. Callers are expected to call reset, then
 * setLevel, then setState, because setState branches on the level that setLevel stores. isStart
 * and isLast only ever hide lines; reset is what shows them again.
 */
package com.lorlanex.android.tiku.common.ui.tree;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;

public class TreeNodeBlackView extends RelativeLayout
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
     * -1 matches no real level, so the first setLevel after creation or reset always redraws.
     */
    private int mLevel = -1;
    /**
     * Field initializers run after the RelativeLayout constructor, so getContext() already returns
     * the context here.
     */
    private int mImgBlackPlus = ThemeUtils.getResourceId(getContext(),R.mipmap.img_black_plus);
    private int mImgBlackNode = ThemeUtils.getResourceId(getContext(),R.mipmap.img_black_node);
    private int mImgBlackMinus = ThemeUtils.getResourceId(getContext(),R.mipmap.img_black_minus);

    public TreeNodeBlackView(Context context) {
        super(context);
        inflateView();
    }

    public TreeNodeBlackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public TreeNodeBlackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    private void inflateView(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_report_tree_node_indicator,this,true);
        // These ids come from the picture library's R class, so the inflated layout must contain
        // views with these ids.
        mTopLine = findViewById(com.luck.picture.lib.R.id.top_line);
        mBottomLine = findViewById(com.luck.picture.lib.R.id.bottom_line);
        mIvMiddle = (ImageView) findViewById(R.id.middle_img);
        ThemePlugin.getInstance().applyColor(mTopLine,R.color.report_tree_item_indicator);
        ThemePlugin.getInstance().applyColor(mBottomLine,R.color.report_tree_item_indicator);
    }

    /**
     * Only stored; it takes effect in setState, and only for collapsed nodes.
     */
    public void isLast(boolean isLast) {
        this.isLast = isLast;
    }

    public void isStart(boolean isStart) {
        this.isStart = isStart;
        // Passing false does not show the top line again; only reset does that.
        if (isStart) {
            mTopLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears per-row state so a recycled view can be reused. It also looks up the icons and line
     * colors again so a theme change takes effect. It leaves isStart and the current image
     * unchanged.
     */
    public void reset() {
        mLevel = -1;
        mState = 0;
        isLast = false;
        mTopLine.setVisibility(View.VISIBLE);
        mBottomLine.setVisibility(View.VISIBLE);
        mImgBlackPlus = ThemeUtils.getResourceId(getContext(),R.mipmap.img_black_plus);
        mImgBlackNode = ThemeUtils.getResourceId(getContext(),R.mipmap.img_black_node);
        mImgBlackMinus = ThemeUtils.getResourceId(getContext(),R.mipmap.img_black_minus);

        ThemePlugin.getInstance().applyColor(mTopLine,R.color.report_tree_item_indicator);
        ThemePlugin.getInstance().applyColor(mBottomLine,R.color.report_tree_item_indicator);
    }

    public void setLevel(Node node) {
        int level = node.getLevel();
        // 等级不变时直接退出
        if(level == mLevel) {
            return;
        }
        mLevel = level;
        // Levels above 2 keep whatever icon was set before.
        switch (level) {
            case 0:  //第一级
                mIvMiddle.setImageResource(mImgBlackPlus);
                mTopLine.setVisibility(INVISIBLE);  //第一项 top线不必显示
                break;
            case 1:  //第二级
                mIvMiddle.setImageResource(mImgBlackPlus);
                break;
            case 2:  //第三级
                mIvMiddle.setImageResource(mImgBlackNode);
                break;
        }
    }

    public void setState(Node node) {
        // Uses mLevel, so setLevel must run before this for the level checks below to be correct.
        mState = node.isExpand()?STATE_EXPAND:STATE_COLLAPSE;
        //阔展态的话 ，加号变成减号
        switch (mState) {
            case STATE_EXPAND:
                mBottomLine.setVisibility(VISIBLE);
                mIvMiddle.setImageResource(mImgBlackMinus);
                break;
            case STATE_COLLAPSE:
                if (isLast) {
                    mBottomLine.setVisibility(INVISIBLE);
                }
                // A collapsed top-level row hides both lines, whatever isLast says.
                if (mLevel == 0) {
                    mTopLine.setVisibility(INVISIBLE);
                    mBottomLine.setVisibility(INVISIBLE);
                }
                if (mLevel == 2) {
                    mIvMiddle.setImageResource(mImgBlackNode);
                }else{
                    mIvMiddle.setImageResource(mImgBlackPlus);
                }
                break;
        }
        //特殊考虑叶子节点
        if (node.isLeaf()) {
            mIvMiddle.setImageResource(mImgBlackNode);
        }
    }
}
