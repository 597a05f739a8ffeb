package contracts;

/** Ids that a resource id set derives from its own slots rather than holding itself. */
public final class ResourceIdsDefaults {
    private ResourceIdsDefaults() {
    }

    /** The first slot stands for the set. */
    public static int derivedId(ResourceIds ids) {
        return ids.slot01();
    }

    /** The second slot is the set's alternate. */
    public static int alternateDerivedId(ResourceIds ids) {
        return ids.slot02();
    }
}
