package unnamed;

import java.util.concurrent.Callable;

/**
 * A {@code Callable} that is easy to implement.
 *
 * <p>Extend this class in your Callable:
 * <pre>
 *   {@code
 *
 *   private class Task extends TaskCallable<Integer, String> {
 *
 *     ...
 *
 *     @Override
 *     public String call() {
 *
 *       // access params via `params` field e.g. params[0], params[1], etc.
 *
 *       return "yo dude!";
 *
 *     }
 *
 *   }
 *
 *   }
 * </pre>
 */
public abstract class TaskCallable<Params, Result> implements Callable<Result> {

  /**
   * Parameters passed into this {@code Callable}.
   */
  public Params[] params;

  /**
   * Package-private, so only classes in this package can extend it. params stays null until a
   * caller assigns it.
   */
  TaskCallable() {}

}
