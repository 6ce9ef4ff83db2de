/*
 * Lists connection types and maps integer codes to them through typeByCode, which the static
 * initializer fills. Codes 0 through 17 follow declaration order, so for those the ordinal equals
 * the code. NONE is keyed by -1 instead of its ordinal 18.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkType {
    MOBILE,
    WIFI,
    MOBILE_MMS,
    MOBILE_SUPL,
    MOBILE_DUN,
    MOBILE_HIPRI,
    WIMAX,
    BLUETOOTH,
    DUMMY,
    ETHERNET,
    MOBILE_FOTA,
    MOBILE_IMS,
    MOBILE_CBS,
    WIFI_P2P,
    MOBILE_IA,
    MOBILE_EMERGENCY,
    PROXY,
    VPN,
    NONE;

    public static final SparseArray<NetworkType> typeByCode;

    static {
        SparseArray<NetworkType> types = new SparseArray<>();
        // The map is published before it is filled, but filling finishes during class
        // initialization; looking up a code not put here returns null from SparseArray.get.
        typeByCode = types;
        types.put(0, MOBILE);
        types.put(1, WIFI);
        types.put(2, MOBILE_MMS);
        types.put(3, MOBILE_SUPL);
        types.put(4, MOBILE_DUN);
        types.put(5, MOBILE_HIPRI);
        types.put(6, WIMAX);
        types.put(7, BLUETOOTH);
        types.put(8, DUMMY);
        types.put(9, ETHERNET);
        types.put(10, MOBILE_FOTA);
        types.put(11, MOBILE_IMS);
        types.put(12, MOBILE_CBS);
        types.put(13, WIFI_P2P);
        types.put(14, MOBILE_IA);
        types.put(15, MOBILE_EMERGENCY);
        types.put(16, PROXY);
        types.put(17, VPN);
        types.put(-1, NONE);
    }
}
