package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A field's protobuf tag and integer encoding.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();

    IntEncoding intEncoding();
}
