package params;

/**
 * Where the current lesson download was entered from: the source, page and module names, and
 * whether it lists a stage (type 1) or a chapter (type 2) of the course.
 */
public final class DownloadParams {

    private static final DownloadParams INSTANCE = new DownloadParams();

    private String sourceName;
    private String pageName;
    private String moduleName;
    private int type;
    private int stage;
    private long chapterId;

    private DownloadParams() {
    }

    public static DownloadParams getInstance() {
        return INSTANCE;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getType() {
        return type;
    }

    public int getStage() {
        return stage;
    }

    public long getChapterId() {
        return chapterId;
    }
}
