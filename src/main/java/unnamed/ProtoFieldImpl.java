/*
 * Builds a ProtoField value at runtime from a tag and an integer encoding, holding what a declared
 * annotation would carry.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtoFieldImpl implements ProtoField {
    private final int tag;
    private final IntEncoding intEncoding;

    public ProtoFieldImpl(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return intEncoding;
    }

    /**
     * Answers ProtoField, so this reads as that annotation.
     */
    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}
