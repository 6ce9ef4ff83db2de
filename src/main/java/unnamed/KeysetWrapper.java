/*
 * Builds a prefix-indexed primitive set from a keyset, in one of three variants chosen by the
 * integer given at construction: 0, 1, or any other value. wrap walks the keyset's entries in
 * order and skips each one that is not ENABLED. For the rest it finds the key's output prefix,
 * gets the entry's primitive from the registry and files it under that prefix. Then it asks the
 * registry for the primary entry's primitive and pairs it with the filled map. The variants differ
 * in which key type supplies the prefix, how each primitive is stored and which result type is
 * returned.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class KeysetWrapper implements WrapperSpec {
    public static final KeysetWrapper ZERO_VARIANT = new KeysetWrapper(0);
    /**
     * Pairs LegacyKey with KeyHandle, the primitive class that variant 0 reports.
     */
    public static final KeyManagerEntry ZERO_REGISTRATION = new KeyManagerEntry(LegacyKey.class, KeyHandle.class, new KeyParser(4));
    public static final KeysetWrapper ONE_VARIANT = new KeysetWrapper(1);
    public static final KeysetWrapper TWO_VARIANT = new KeysetWrapper(2);
    /**
     * Pairs LegacyKey with KeyProtoB, the primitive class reported by every variant other than 0
     * and 1.
     */
    public static final KeyManagerEntry TWO_REGISTRATION = new KeyManagerEntry(LegacyKey.class, KeyProtoB.class, new ParamsB(1));
    /**
     * Picks the branch in every switch: 0 and 1 have their own cases, and any other value, such as
     * 2, falls to the default case.
     */
    public final int variant;

    public KeysetWrapper(int i) {
        this.variant = i;
    }

    @Override
    public final Class getPrimitiveClass() {
        // Mirrors getInputPrimitiveClass case by case; the class named here is the type that wrap
        // casts each registry result to.
        switch (this.variant) {
            case 0:
                return KeyHandle.class;
            case 1:
                return PrimitiveKeyHandle.class;
            default:
                return KeyProtoB.class;
        }
    }

    @Override
    public final Class getInputPrimitiveClass() {
        switch (this.variant) {
            case 0:
                return KeyHandle.class;
            case 1:
                return PrimitiveKeyHandle.class;
            default:
                return KeyProtoB.class;
        }
    }

    /**
     * Throws GeneralSecurityException if any enabled key yields no prefix, or a prefix that is not
     * 0 or 5 bytes long. With no enabled entries the map stays empty, but the primary is still
     * looked up.
     */
    @Override
    public final Object wrap(Keyset keyset, KeyConfig config, PrimitiveFactoryRegistry registry) throws GeneralSecurityException {
        switch (this.variant) {
            case 0: {
                HashMap map = new HashMap<>();
                // Entries are read by index in keyset order, so each prefix list keeps its
                // primitives in that order.
                for (int i = 0; i < ((List) keyset.keyEntries).size(); i++) {
                    KeyEntry entry = keyset.getEntry(i);
                    // Entries with any other status never reach the registry and never appear in
                    // the map.
                    if (entry.status.equals(EntryStatus.ENABLED)) {
                        CryptoKey key = entry.key;
                        OutputPrefix prefix;
                        // A PrefixedKey supplies its own prefix and a LegacyKey exposes it as a
                        // field; any other key type cannot be placed and aborts the whole wrap.
                        if (key instanceof PrefixedKey) {
                            prefix = ((PrefixedKey) key).getOutputPrefix();
                        } else {
                            if (!(key instanceof LegacyKey)) {
                                String message = TextJoiner.join("Cannot get output prefix for key of class ",
                                        key.getClass().getName(), " with parameters ", String.valueOf(key.getParameters()));
                                throw new GeneralSecurityException(message);
                            }
                            prefix = ((LegacyKey) key).outputPrefix;
                        }
                        // In this variant the prefix is resolved before the registry call, so an
                        // unsupported key type fails before any primitive is created.
                        KeyHandle primitive = (KeyHandle) registry.getKeyHandle(entry);
                        int keyId = entry.keyId;
                        // Pairs the primitive with the entry's key id; only this variant keeps the
                        // id.
                        KeyedPrimitive keyedPrimitive = new KeyedPrimitive(primitive, keyId);
                        byte[] prefixBytes = prefix.bytes;
                        // Only empty and 5-byte prefixes are accepted; a 4-byte prefix, for
                        // example, throws here after the primitive was already created.
                        if (prefixBytes.length != 0 && prefixBytes.length != 5) {
                            throw new GeneralSecurityException("PrefixMap only supports 0 and 5 byte prefixes");
                        }
                        List list;
                        // Entries whose prefixes are equal as HashMap keys share one list. For
                        // example, two keys with the same 5-byte prefix and one with an empty
                        // prefix give two lists, of sizes 2 and 1.
                        if (map.containsKey(prefix)) {
                            list = (List) map.get(prefix);
                        } else {
                            list = new ArrayList<>();
                            map.put(prefix, list);
                        }
                        list.add(keyedPrimitive);
                    }
                }
                if (!config.entries.isEmpty()) {
                    MonitoringClient client = (MonitoringClient) MonitoringRegistry.globalHolder.clientRef.get();
                    (client == null ? MonitoringRegistry.DEFAULT_CLIENT : client).getClass();
                }
                // The primary primitive comes from its own registry call, separate from any object
                // filed under its prefix, and its status is not checked here.
                KeyHandle primary = (KeyHandle) registry.getKeyHandle(keyset.getPrimary());
                keyset.getPrimary();
                PrefixMapImpl prefixMap = new PrefixMapImpl(map);
                return new PrefixedPrimitiveSet(prefixMap, primary);
            }
            case 1: {
                // Unlike the other variants, this one reads the primary entry before the loop,
                // though its primitive is still requested after the map is filled.
                KeyEntry primaryEntry = keyset.getPrimary();
                HashMap map = new HashMap<>();
                for (int i = 0; i < ((List) keyset.keyEntries).size(); i++) {
                    KeyEntry entry = keyset.getEntry(i);
                    if (entry.status.equals(EntryStatus.ENABLED)) {
                        // Here the registry is called before the prefix is resolved, so an
                        // unsupported key type fails only after its primitive was created.
                        PrimitiveKeyHandle primitive = (PrimitiveKeyHandle) registry.getKeyHandle(entry);
                        CryptoKey key = entry.key;
                        OutputPrefix prefix;
                        // In this variant and the default one, KeyReference rather than
                        // PrefixedKey supplies the prefix.
                        if (key instanceof KeyReference) {
                            prefix = ((KeyReference) key).getOutputPrefix();
                        } else {
                            if (!(key instanceof LegacyKey)) {
                                String message = TextJoiner.join("Cannot get output prefix for key of class ",
                                        key.getClass().getName(), " with parameters ", String.valueOf(key.getParameters()));
                                throw new GeneralSecurityException(message);
                            }
                            prefix = ((LegacyKey) key).outputPrefix;
                        }
                        byte[] prefixBytes = prefix.bytes;
                        if (prefixBytes.length != 0 && prefixBytes.length != 5) {
                            throw new GeneralSecurityException("PrefixMap only supports 0 and 5 byte prefixes");
                        }
                        List list;
                        if (map.containsKey(prefix)) {
                            list = (List) map.get(prefix);
                        } else {
                            list = new ArrayList<>();
                            map.put(prefix, list);
                        }
                        // Primitives are stored exactly as the registry returned them, with no key
                        // id or adapter.
                        list.add(primitive);
                    }
                }
                PrimitiveKeyHandle primary = (PrimitiveKeyHandle) registry.getKeyHandle(primaryEntry);
                Object emptyPrefixMap = PrefixMapImpl.EMPTY;
                // The result is itself a PrimitiveKeyHandle, the same class getPrimitiveClass
                // reports for this variant.
                return new PrimitiveKeyHandle(new PrefixMapImpl(map), primary);
            }
            default: {
                HashMap map = new HashMap<>();
                for (int i = 0; i < ((List) keyset.keyEntries).size(); i++) {
                    KeyEntry entry = keyset.getEntry(i);
                    if (entry.status.equals(EntryStatus.ENABLED)) {
                        // As in variant 1, the registry call comes before prefix resolution.
                        KeyProtoB primitive = (KeyProtoB) registry.getKeyHandle(entry);
                        CryptoKey key = entry.key;
                        OutputPrefix prefix;
                        if (key instanceof KeyReference) {
                            prefix = ((KeyReference) key).getOutputPrefix();
                        } else {
                            if (!(key instanceof LegacyKey)) {
                                String message = TextJoiner.join("Cannot get output prefix for key of class ",
                                        key.getClass().getName(), " with parameters ", String.valueOf(key.getParameters()));
                                throw new GeneralSecurityException(message);
                            }
                            prefix = ((LegacyKey) key).outputPrefix;
                        }
                        // Each primitive is wrapped in an adapter before the length check, so a
                        // bad prefix throws with the adapter already built.
                        PrimitiveAdapter adapter = new PrimitiveAdapter(1, primitive);
                        byte[] prefixBytes = prefix.bytes;
                        if (prefixBytes.length != 0 && prefixBytes.length != 5) {
                            throw new GeneralSecurityException("PrefixMap only supports 0 and 5 byte prefixes");
                        }
                        List list;
                        if (map.containsKey(prefix)) {
                            list = (List) map.get(prefix);
                        } else {
                            list = new ArrayList<>();
                            map.put(prefix, list);
                        }
                        list.add(adapter);
                    }
                }
                if (!config.entries.isEmpty()) {
                    MonitoringClient client = (MonitoringClient) MonitoringRegistry.globalHolder.clientRef.get();
                    (client == null ? MonitoringRegistry.DEFAULT_CLIENT : client).getClass();
                }
                KeyProtoB primary = (KeyProtoB) registry.getKeyHandle(keyset.getPrimary());
                keyset.getPrimary();
                Object emptyPrefixMap = PrefixMapImpl.EMPTY;
                // Pairs the map of adapters with the primary primitive as returned by the
                // registry, without an adapter.
                return new WrappedPrimitive(new PrefixMapImpl(map), primary);
            }
        }
    }
}
