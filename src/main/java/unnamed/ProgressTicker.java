package unnamed;

import android.view.View;

import com.evtaren.app.ozlottery.view.TextProgressBar;

import java.util.concurrent.TimeUnit;

/**
 * Advances the progress bar and reschedules itself while the bar is in infinite mode and visible.
 */
public class ProgressTicker implements Runnable {

    final TextProgressBar progressBar;

    public ProgressTicker(TextProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        // Steps by 11 and wraps within 1..100, e.g. 50 becomes 61, 95 becomes 6, 89 becomes 100.
        progressBar.setProgress(((progressBar.getProgress() + 10) %
                100) + 1);

        // Rescheduling stops once infinite mode ends or the bar is no longer visible.
        if (TextProgressBar.isInfiniteMode(progressBar) &&
                progressBar.getVisibility() == View.VISIBLE) {
            TextProgressBar.getExecutor(progressBar).schedule(this, 1L, TimeUnit.SECONDS);
        }
    }
}
