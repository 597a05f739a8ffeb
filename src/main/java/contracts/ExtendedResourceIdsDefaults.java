package contracts;

/** Ids that an extended resource id set derives from its extra slots. */
public final class ExtendedResourceIdsDefaults {
    private ExtendedResourceIdsDefaults() {
    }

    /** The first extra slot stands for the extension. */
    public static int extraDerivedId(ExtendedResourceIds ids) {
        return ids.extraSlot01();
    }
}
