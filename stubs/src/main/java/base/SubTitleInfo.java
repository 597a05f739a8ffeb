/* Stand-in for the media player library's SubTitleInfo: the subtitle file of a play list item. */
package base;

public class SubTitleInfo {
    private final String filePath;

    public SubTitleInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
