/*
 * c() always returns null, and the class holds no state.
 */
package unnamed;

/** An ad load error (ads never load here): c() gives the error passed on. */
public class fr0 {
    public Object c() {
        return null;
    }
}
