package unnamed;

/** String tests used by the modules. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean startsWith(String string, String prefix, boolean ignoreCase) {
        return string.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
