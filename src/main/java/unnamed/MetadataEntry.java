package unnamed;

/** One timed-metadata item. */
public final class MetadataEntry {
	public String identifier;
	public String value;
}
