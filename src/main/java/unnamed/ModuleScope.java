package unnamed;

/** A module, which gives its built-in types. */
public class ModuleScope {
    private final BuiltInTypes builtIns;

    public ModuleScope(BuiltInTypes builtIns) {
        this.builtIns = builtIns;
    }

    public BuiltInTypes builtIns() {
        return builtIns;
    }
}
