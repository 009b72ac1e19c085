/*
 * Four public int slots, all 0 until set. The class has no logic of its own.
 */
package unnamed;

/**
 * Per-thread scratch values.
 */
public class ScratchState {
	public int first;
	public int second;
	public int third;
	public int fourth;
	ScratchState() {}
}
