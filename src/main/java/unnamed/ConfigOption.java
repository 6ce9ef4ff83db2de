package unnamed;

/** The message type of ConfigMessage's repeated options field (type only). */
public class ConfigOption {
}
