package unnamed;

import com.j256.ormlite.support.DatabaseConnection;

/**
 * Used internally to count the number of references on a connection.
 */
public class ReferenceCountedConnection {
	public final DatabaseConnection connection;
	private int refCount;

	public ReferenceCountedConnection(DatabaseConnection connection) {
		this.connection = connection;
		// Starts at one, counting the reference held by the creator.
		refCount = 1;
	}

	public void acquire() {
		refCount++;
	}

	/**
	 * Returns the count after decrementing, so zero means every reference has been released.
	 */
	public int release() {
		refCount--;
		return refCount;
	}
}
