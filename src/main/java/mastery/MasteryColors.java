package mastery;

/** Text colours of the mastery labels in the study plan. */
public final class MasteryColors {
    public static final MasteryColors INSTANCE = new MasteryColors();

    private MasteryColors() {
    }

    /** "待加强": orange. */
    public int getNeedStrengthenColor() {
        return 0xFFFF8A00;
    }

    /** "未掌握": red. */
    public int getNotMasteredColor() {
        return 0xFFE5484D;
    }

    /** Any other rate: grey. */
    public int getDefaultColor() {
        return 0xFF999999;
    }
}
