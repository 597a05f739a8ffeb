package note;

/** What a lesson note is attached to: the lesson, the resource and the place in the video. */
public interface NoteInfoProvider {
    int getGoodsGroupId();

    String getNodeName();

    long getResourceId();

    int getCategoryId();

    int getGoodsId();

    long getProductId();

    long getLessonId();

    String getSource();

    /** The play position in seconds. */
    long getVideoPosition();

    String getNoteId();
}
