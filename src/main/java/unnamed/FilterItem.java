package unnamed;

/** An item an ItemFilter passes on (library internal, type only). */
public class FilterItem {
}
