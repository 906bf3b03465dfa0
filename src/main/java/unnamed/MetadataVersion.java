package unnamed;

/** The version of the metadata format. */
public interface MetadataVersion {
}
