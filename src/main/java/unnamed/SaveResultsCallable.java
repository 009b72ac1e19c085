/*
 * Saves each result, in list order, through the game held by SaveResultsAsyncTask, calling
 * createIfNotExists with the given database helper; an empty list does nothing. call returns null
 * because Callable<Void> requires a return value. An exception on one result ends the loop, so the
 * results after it are not saved.
 */
package unnamed;

import com.evtaren.app.ozlottery.core.LotteryResult;
import com.evtaren.app.ozlottery.core.SaveResultsAsyncTask;
import com.evtaren.app.ozlottery.util.DatabaseHelper;

import java.util.List;
import java.util.concurrent.Callable;

public class SaveResultsCallable implements Callable<Void> {

    final SaveResultsAsyncTask task;
    final List<LotteryResult> results;
    final DatabaseHelper helper;

    public SaveResultsCallable(SaveResultsAsyncTask task, List<LotteryResult> results, DatabaseHelper helper) {
        this.task = task;
        this.results = results;
        this.helper = helper;
    }

    @Override
    public Void call() {
        return saveAll();
    }

    public Void saveAll() {
        for (LotteryResult result: results) {
            SaveResultsAsyncTask.getGame(task).createIfNotExists(helper, result);
        }
        return null;
    }
    
}
