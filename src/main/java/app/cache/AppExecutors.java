/*
 * Supplies two shared executors: one runs each task at once on the calling thread, the other posts
 * each task to a Handler bound to the main looper so it runs there.
 */
package app.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AppExecutors {

    public static final Executor immediateExecutor =
            new Executor() {
                @Override
                public void execute(Runnable runnable) {
                    runnable.run();
                }
            };

    public static final Executor mainThreadExecutor =
            new Executor() {
                public final Handler handler = new Handler(Looper.getMainLooper());

                @Override
                public void execute(Runnable command) {
                    // post only queues the task, so execute returns before the task runs.
                    handler.post(command);
                }
            };
}
