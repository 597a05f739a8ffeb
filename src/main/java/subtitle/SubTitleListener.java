package subtitle;

/** Asked by the controller to load the subtitle of a resource it is about to play. */
public interface SubTitleListener {
    void onLoadSubTitle(long resourceId);
}
