package unnamed;

public abstract class KmsEnvelopeAeadKeys {
   public static final KeyTypeInfo kmsEnvelopeAeadKeyType;
   public static final KeyTemplateFactory keyTemplateFactory;
   public static final KeyManagerEntry keyManagerEntry;

   static {
      // Setup runs before the key type, template and manager objects below are built.
      CryptoSetup.initialize();
      Class keyClass = EnvelopeKey.class;
      // The type URL string has to match the Tink KMS envelope AEAD key type exactly.
      kmsEnvelopeAeadKeyType = new KeyTypeInfo(2, keyClass, "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
      keyTemplateFactory = new KeyTemplateFactory(6);
      Class formatClass = EnvelopeKeyFormat.class;
      KeyManagerSupplier managerSupplier = new KeyManagerSupplier(8);
      keyManagerEntry = new KeyManagerEntry(formatClass, keyClass, managerSupplier);
   }
}
