package unnamed;

/** A media format as AudioCodecWrapper names it (library internal, parameter type only). */
public class FormatDescriptor {
}
