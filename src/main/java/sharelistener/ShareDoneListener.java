package sharelistener;

/**
 * Told when a share has finished, whichever channel it went to.
 */
public interface ShareDoneListener {
    void onShareDone();
}
