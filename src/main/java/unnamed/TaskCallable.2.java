package unnamed;

import java.util.concurrent.Callable;

/**
 * The package-private constructor keeps subclasses in this package; params must be set before call
 * runs.
 */
public abstract class TaskCallable<Params, Result> implements Callable<Result> {

    public Params[] params;

    TaskCallable() {
    }
}
