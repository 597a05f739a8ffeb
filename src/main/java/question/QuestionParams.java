package question;

/** The lesson and place in it that a question to the teacher is asked about. */
public class QuestionParams {
    public String courseName;
    public int secondCategoryId;
    public int categoryId;
    public int chapterId;
    public boolean fromVideo;
    public int goodsId;
    public long productId;
    public long pathId;
    /** The play position in seconds. */
    public int videoPosition;
}
