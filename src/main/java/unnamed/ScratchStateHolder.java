package unnamed;

/**
 * {@link ThreadLocal} generic holder for scratch state.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScratchStateHolder extends ThreadLocal {
	
	@Override
	protected Object initialValue() {
		return createState();
	}
	
	protected ScratchState createState() {
		return new ScratchState();
	}
}
