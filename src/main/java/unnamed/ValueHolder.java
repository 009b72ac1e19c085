package unnamed;

/**
 * Hold a field value.
 */
public class ValueHolder {
	public Object value;
	/**
	 * The field is public, so whoever holds this object can replace the value.
	 */
	public ValueHolder(Object value) {
		this.value = value;
	}
}
