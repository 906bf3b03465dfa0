package unnamed;

/** Resolver services shared by all contexts. */
public interface ResolveComponents {
}
