package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Records functions' return-type qualifiers by class internal name. */
public final class SignatureBuilder {
    public final Map<String, TypeQualifier[]> functions = new LinkedHashMap<>();

    public void function(String internalName, TypeQualifier... qualifiers) {
        functions.put(internalName, qualifiers);
    }
}
