package unnamed;

import java.util.Collections;

/** A simple type whose constructor is a classifier. */
public class ClassifierTypeBase extends SimpleTypeModel implements ClassifierTypeModel {
    public final ClassifierModel classifier;

    public ClassifierTypeBase(ClassifierModel classifier) {
        super(TypeAttrs.EMPTY, classifier, Collections.emptyList(), false);
        this.classifier = classifier;
    }
}
