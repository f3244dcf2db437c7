/*
 * Supplies the Executor that weather results are dispatched on. When android.os.Build can be
 * loaded, the shared instance posts each task to the main thread's Handler; otherwise tasks go to
 * a cached thread pool.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 线程提供器
 */
public class ExecutorProvider {

  /**
   * Each call builds a new cached thread pool, so callers that call createExecutor once per task
   * get a separate pool each time.
   */
  public Executor createExecutor() {
    return Executors.newCachedThreadPool();
  }

  public static class MainThreadExecutorProvider extends ExecutorProvider {

    @Override
    public Executor createExecutor() {
      return new HandlerExecutor();
    }

    public static class HandlerExecutor implements Executor {

      public final Handler handler = new Handler(Looper.getMainLooper());

      @Override
      public void execute(Runnable command) {
        handler.post(command);
      }
    }

  }

  public static final ExecutorProvider instance;

  static {
    ExecutorProvider executorProvider;
    try {
      Class.forName("android.os.Build");
      executorProvider = new MainThreadExecutorProvider();
    } catch (ClassNotFoundException ignored) {
      executorProvider = new ExecutorProvider();
    }
    instance = executorProvider;
  }

}
