/*
 * Builds descriptors for field numbers 1 through 5, each with the default integer encoding, when
 * the class is first loaded. The shared encoder instance then rejects every value it is asked to
 * encode.
 */
package unnamed;

public final class DefaultEventEncoder implements FieldEncoder {
    /**
     * One shared instance; the class has no state, so callers can reuse it.
     */
    public static final DefaultEventEncoder INSTANCE = new DefaultEventEncoder();

    static {
        // The results of these calls are not kept; only the work done inside them while the class
        // initializes takes effect.
        Descriptors.describe(Descriptors.propertyMap(ProtoField.class, new ProtoFieldImpl(1, IntEncoding.DEFAULT)));
        Descriptors.describe(Descriptors.propertyMap(ProtoField.class, new ProtoFieldImpl(2, IntEncoding.DEFAULT)));
        Descriptors.describe(Descriptors.propertyMap(ProtoField.class, new ProtoFieldImpl(3, IntEncoding.DEFAULT)));
        Descriptors.describe(Descriptors.propertyMap(ProtoField.class, new ProtoFieldImpl(4, IntEncoding.DEFAULT)));
        Descriptors.describe(Descriptors.propertyMap(ProtoField.class, new ProtoFieldImpl(5, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Encoding always fails: a null value throws, any other value is of the wrong type
        if (obj == null) {
            // The cast runs first, so a context of another type raises ClassCastException here,
            // before the NullPointerException thrown by the next line.
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
