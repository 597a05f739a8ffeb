package miniprogram;

/**
 * The mini-program origin ids the app opens; TikuApp copies them from AppConstants at start-up.
 */
public class MiniProgramIds {
    public static String sOriginIdA;
    public static String sOriginIdB;
}
