package unnamed;

/** Builder of ConfigMessage (library internal). */
public final class Z70 {
    public final ConfigMessage message;

    public Z70(ConfigMessage message) {
        this.message = message;
    }
}
