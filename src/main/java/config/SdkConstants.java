package config;

/** Keys the app hands to outside SDKs. */
public final class SdkConstants {

    /** The app key the e-book SDK identifies the app by. */
    public static final String APP_KEY = "YOUR_EBOOK_SDK_APP_KEY";

    private SdkConstants() {
    }
}
