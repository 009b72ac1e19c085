package unnamed;

/**
 * A transform over one block of bytes; each implementation overrides the form it provides.
 */
public interface BlockTransform {

    default void processBlock(byte[] in, byte[] out) {
    }

    default void transform(byte[] in, byte[] out) {
    }
}
