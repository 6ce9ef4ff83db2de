package unnamed;

/** The kind of a serialized type (library internal, type only). */
public class DescriptorKind {
}
