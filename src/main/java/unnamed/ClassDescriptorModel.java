package unnamed;

/** A class descriptor. */
public interface ClassDescriptorModel {
}
