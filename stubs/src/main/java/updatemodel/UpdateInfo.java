/* Stand-in for the app-update library's UpdateInfo: a newer version as the update service describes it. */
package updatemodel;

public class UpdateInfo {
    private final String versionName;
    private final String description;
    private final String url;
    private final boolean forceUpdate;

    public UpdateInfo(String versionName, String description, String url, boolean forceUpdate) {
        this.versionName = versionName;
        this.description = description;
        this.url = url;
        this.forceUpdate = forceUpdate;
    }

    public String versionName() {
        return versionName;
    }

    public String description() {
        return description;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
