package response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The goods that open a question box; categoryId 1 marks an all-subject package.
 */
public class QuestionBoxGoodsRes extends BaseRes implements Serializable {

    public List<DataBean> data = new ArrayList<>();

    public static class DataBean implements Serializable {
        public long goodsId;
        public String goodsName;
        public int categoryId;
        public String categoryName;
        public String activityDesc;
        /** 1: already activated by the user. */
        public int status;
        public String price;
        public String originalPrice;
    }
}
