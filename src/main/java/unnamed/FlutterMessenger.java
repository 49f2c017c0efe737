package unnamed;

/**
 * The messenger under the name the text-input channel uses.
 */
public interface FlutterMessenger extends BinaryMessenger {
}
