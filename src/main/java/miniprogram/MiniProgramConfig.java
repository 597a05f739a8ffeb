package miniprogram;

/**
 * Which WeChat mini-program build the app opens: 0 release, 1 test, 2 preview (switched on the
 * debug screen).
 */
public class MiniProgramConfig {
    /** The build chosen on the debug screen; 0 (release) unless switched there. */
    public static int firstSetting = 0;
    public static final int MINI_PROGRAM_TYPE = 0;
    /** The app's WeChat app id as the mini-programs know it. */
    public static String appId = "";
}
