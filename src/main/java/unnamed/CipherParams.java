package unnamed;

/**
 * Parameters handed to a BlockTransform's constructor; the transforms here do not read them.
 */
public class CipherParams {
}
