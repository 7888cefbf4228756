/*
 * Exposes a Scheduler for Android's main thread. The non-async HandlerScheduler is built lazily in
 * MainHolder, passed once through RxAndroidPlugins' init hook, and each mainThread call goes
 * through the plugins' override hook before returning.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.android.plugins.RxAndroidPlugins;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {
  private static final Scheduler mainScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
    @Override
    public Scheduler call() throws Exception {
      return MainHolder.scheduler;
    }
  });

  public static Scheduler mainThread() {
    return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
  }

  private static final class MainHolder {
    static final Scheduler scheduler = new HandlerScheduler(new Handler(
        Looper.getMainLooper()), false);
  }
}
