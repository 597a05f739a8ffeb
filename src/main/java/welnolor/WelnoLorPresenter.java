/*
 * Extends ChapterTreeNodeMeta with one nullable GoodsQuestionsStaticsModel field behind a plain
 * getter and setter. The no-argument constructor passes zero for each of the four superclass
 * constructor arguments.
 */
package welnolor;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lorlanex.android.tiku.data.equitycard.GoodsQuestionsStaticsModel;
import com.lorlanex.android.tiku.presenter.ChapterTreeNodeMeta;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class WelnoLorPresenter extends ChapterTreeNodeMeta {

    /**
     * Stays null until the setter is called. The setter accepts null and performs no checks.
     */
    @Nullable
    private GoodsQuestionsStaticsModel goodsQuestionsStatics;

    public WelnoLorPresenter() {
        super(0L, 0L, 0, 0);
    }

    @Nullable
    public final GoodsQuestionsStaticsModel getGoodsQuestionsStatics() {
        return goodsQuestionsStatics;
    }

    public final void setGoodsQuestionsStatics(@Nullable GoodsQuestionsStaticsModel goodsQuestionsStatics) {

        this.goodsQuestionsStatics = goodsQuestionsStatics;

    }
}
