package noteplay;

/** The page a lesson note is taken on: the resource it files notes under, and pausing for a voice note. */
public interface NotePlayListener {
    String getResourceKey();

    String getCourseName();

    /** A voice note starts recording; the video pauses. */
    void handleRecorderStart();
}
