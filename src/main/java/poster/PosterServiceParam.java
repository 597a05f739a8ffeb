package poster;

/** One poster asked of the poster service: the scene it is shown in and its style. */
public class PosterServiceParam {
    private String sceneType;
    private String styleType;

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }
}
