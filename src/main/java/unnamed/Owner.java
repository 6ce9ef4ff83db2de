package unnamed;

/** The owner a TimedHandle belongs to (library internal, type only). */
public class Owner {
}
