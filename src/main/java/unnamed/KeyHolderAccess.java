package unnamed;

/**
 * Access marker taken by the NumberKeyHolder constructor.
 */
public class KeyHolderAccess {
}
