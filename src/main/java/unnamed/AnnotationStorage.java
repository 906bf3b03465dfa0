package unnamed;

import java.util.HashMap;

/** The annotations, constants and other values loaded for a class's members. */
public final class AnnotationStorage {
    public final HashMap memberAnnotations;
    public final HashMap memberConstants;
    public final HashMap otherValues;

    public AnnotationStorage(HashMap memberAnnotations, HashMap memberConstants, HashMap otherValues) {
        this.memberAnnotations = memberAnnotations;
        this.memberConstants = memberConstants;
        this.otherValues = otherValues;
    }
}
