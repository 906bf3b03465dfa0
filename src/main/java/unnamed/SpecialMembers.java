/*
 * Maps JVM signatures of JDK members to the names Kotlin uses for them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** JDK members that Kotlin shows under another name, by JVM signature. */
public final class SpecialMembers {
    /**
     * Keys take the form SignatureHelper.signatureOf builds. The map is filled once when the class
     * loads, and it stays modifiable.
     */
    public static final Map<String, String> SIGNATURE_MAP = new HashMap<>();

    static {
        SIGNATURE_MAP.put("java/util/Collection.size()I", "size");
        SIGNATURE_MAP.put("java/util/Map.size()I", "size");
        SIGNATURE_MAP.put("java/lang/CharSequence.length()I", "length");
        // charAt is exposed as get, that is, as indexing.
        SIGNATURE_MAP.put("java/lang/CharSequence.charAt(I)C", "get");
        SIGNATURE_MAP.put("java/util/Map.keySet()Ljava/util/Set;", "keys");
        SIGNATURE_MAP.put("java/util/Map.values()Ljava/util/Collection;", "values");
        SIGNATURE_MAP.put("java/util/Map.entrySet()Ljava/util/Set;", "entries");
    }

    private SpecialMembers() {
    }
}
