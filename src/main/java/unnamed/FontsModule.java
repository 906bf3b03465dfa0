package unnamed;

/** The fonts module; its class is the registry key. */
public class FontsModule {
}
