/*
 * A MessageEvent subclass that carries one constant from a long Type enum, stored by the
 * constructor in a public, writable field. The overrides of put, putParam and putExtra change
 * nothing but the declared return type. Chained calls therefore keep the HomeworkEvent type, and
 * the type field stays reachable without a cast.
 */
package event;

public class HomeworkEvent extends MessageEvent {
    /**
     * ordinal() follows declaration order. Inserting a constant in the middle shifts the ordinal
     * of every later constant, while appending one at the end keeps all existing ordinals.
     */
    public static enum Type {
        SUBMIT_HOMEWORK,

        QUESTION_ANSWER_CARD_ITEM_JUMP,

        SOLUTION_TIP_ACTIVATION_AIDEO,

        ON_QUESTION_FRAGMENT_SHOW_INPUT,

        ON_QUESTION_FRAGMENT_GONE_INPUT,

        ON_QUESTION_LAYOUT_TOP_ADJUSTED,

        ON_QUESTION_LAYOUT_TOP_RESTORED,

        TO_LAYOUT_STOP_AUDIO,

        ON_HOMEWORK_SUBMIT_SUCCESSFUL,
        ON_UPDATE_SUCCESS,
        ON_UPDATE_FAIL,

        ON_QR_KNOWLEDGE_RESCAN_CLICK,
        ON_SWITCH_BOX,
        START_RESELECT_BOX,
        ON_TO_LIVE_FRAGMENT,
        ON_FRESH_USER_HEADER,

        ON_SWITCH_CATEGORY,

        ON_REFRESH_BRUSH_INFO,
        ON_SHARE_COURSE_WX_SUCCESS,
        ON_SHOW_COURSE_APPLY_DIALOG,
        ON_SWITCH_QUESTION_BOX,
        // after remove wrong question
        ON_REMOVE_WRONG_QUESTION,

        ON_REMOVE_DONE_WRONG_QUESTION,

        ON_READ_ANNOUNCE,

        ON_COMMIT_GOODS_COMMENT,//提交商品评论
        ON_READ_QUESTION_COMMENT,//阅读问题评论
        ON_READ_GOODS_COMMENT,//阅读商品评论
        ON_BUY_GOODS,//购买商品

        ON_UPDATE_COUNT_DOWN,
        ON_UPDATE_MATERIAL_LIST,
        ON_DOWNLOAD_NEW_GIFT_SUCCESS,
        ON_DOWNLOAD_NEW_GIFT_FAILED,

        // finish home guide
        ON_HOME_GUIDE_FINISHED,
        // finish entrance exam or day exercise
        ON_ENTRANCE_ASSESSMENT_OR_DAY_EXERCISE_FINISHED,

        HOME_CHAPTER_RECORD_REFRESH,

        HOME_EXAM_GROUP_MOCK_SUBMIT_PAPER,
        HOME_EXAM_GROUP_MONTHLY_SAVE_PROGRESS,
        HOME_EXAM_GROUP_MONTHLY_SUBMIT_PAPER,
        HOME_EXAM_GROUP_WEEKLY_SAVE_PROGRESS,
        HOME_EXAM_GROUP_WEEKLY_SUBMIT_PAPER,

        ON_ADD_CHAT_RECOMMEND_CLOSE,

        ON_DAY_EXERCISE_QUESTION_COUNT_CHANGED,

        // submit estimate paper
        ESTIMATE_PAPER_SUBMIT,
        ESTIMATE_PAPER_DELETE,
        ESTIMATE_PAPER_SAVE,


        UPDATE_CHAPTER_ENERGY,

        SWITHC_CHAPTER_STAGE_MODE,
    }

    public Type type;

    public HomeworkEvent(Type type) {
        this.type = type;
    }

    /**
     * Each override calls the MessageEvent version and returns this. For example, new
     * HomeworkEvent(Type.ON_SWITCH_BOX).put("a", 1).putExtra("b", 2) still has the static type
     * HomeworkEvent.
     */
    @Override
    public HomeworkEvent put(String key, Object value) {
        super.put(key, value);
        return this;
    }

    @Override
    public HomeworkEvent putParam(String key, Object value) {
        super.putParam(key, value);
        return this;
    }

    @Override
    public HomeworkEvent putExtra(String key, Object value) {
        super.putExtra(key, value);
        return this;
    }
}
