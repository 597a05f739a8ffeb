package feature;

/** Whether a course's goods include a feature, as the server says. */
public final class FeatureChecker {

    private FeatureChecker() {
    }

    public interface Callback {
        void onCheckFailure(Throwable throwable);

        void onCheckSuccess(boolean hasFeature);
    }
}
