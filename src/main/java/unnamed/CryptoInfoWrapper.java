package unnamed;

/** Crypto info for a secure buffer as AudioCodecWrapper names it (library internal, parameter type only). */
public class CryptoInfoWrapper {
}
