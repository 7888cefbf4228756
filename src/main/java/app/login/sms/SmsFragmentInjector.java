/*
 * Sets the app router, the SmsCodePresenter and the other router on a given SmsFragment by
 * assigning its fields directly, one static method per field, with no checks or return value.
 */
package app.login.sms;

import ru.obterel.android.feature.login.sms.SmsCodePresenter;
import ru.obterel.android.feature.login.sms.SmsFragment;

import com.github.terrakok.cicerone.Router;

public final class SmsFragmentInjector {
  public static void injectAppRouter(SmsFragment instance, Router appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(SmsFragment instance, SmsCodePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(SmsFragment instance, Router router) {
    instance.router = router;
  }
}
