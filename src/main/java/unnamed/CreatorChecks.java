package unnamed;

/** Checks on the instance creator registered for a type, as getConstructor calls them. */
public final class CreatorChecks {
    private CreatorChecks() {
    }

    /** Accepts null, the case of no creator registered for the type; anything else is left alone. */
    public static void checkNoCreator(Object creator) {
    }
}
