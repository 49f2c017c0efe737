/*
 * Checked exception whose only content is the cause given to it.
 */
package unnamed;

public final class FileReadException extends Exception {
    public FileReadException(Throwable cause) {
        super(cause);
    }
}
