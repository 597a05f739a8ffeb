package miniprogram;

/** The app's WeChat mini program: its user name and the program types. */
public final class MiniProgramConstants {

    public static final String USER_NAME = "YOUR_MINI_PROGRAM_USERNAME";

    private MiniProgramConstants() {
    }

    /** The program type the launcher opens (0 release, 1 test, 2 preview). */
    public static final class Type {
        public static final int MAIN = MiniProgramConfig.MINI_PROGRAM_TYPE;

        private Type() {
        }
    }
}
