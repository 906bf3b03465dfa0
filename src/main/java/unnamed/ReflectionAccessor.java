package unnamed;

/** Access to reflective members; ReflectionHelper.INSTANCE is the one in use. */
public class ReflectionAccessor {
}
