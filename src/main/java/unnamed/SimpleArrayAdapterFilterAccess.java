package unnamed;

/**
 * Access marker taken by the SimpleArrayAdapterFilter constructor.
 */
public class SimpleArrayAdapterFilterAccess {
}
