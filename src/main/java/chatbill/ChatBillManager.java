package chatbill;

/**
 * Settings of the chat-bill (consultation) module, filled in by TikuApp.initAppModules.
 */
public class ChatBillManager {
    public static String sAppId;
    public static boolean sEnabled;
    /** The org id the chats are filed under. */
    public static int sSuperTag;
    public static String sChatBaseUrl;

    /** Mini-program ids of the business (to-B) side. */
    public static class ToB {
        public static String sAppOriginId;
        public static String sServiceOriginId;
    }
}
