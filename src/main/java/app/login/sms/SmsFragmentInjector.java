package app.login.sms;

import ru.obterel.android.feature.login.sms.SmsCodePresenter;
import ru.obterel.android.feature.login.sms.SmsFragment;

import t4.b_2;

import u1.p_2;

public final class SmsFragmentInjector implements b_2<SmsFragment> {
  /**
   * Writes fields directly, so SmsFragment must keep appRouter, presenter and router non-private.
   */
  public static void injectAppRouter(SmsFragment instance, p_2 appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(SmsFragment instance, SmsCodePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Takes the same type as appRouter, yet it sets a separate field.
   */
  public static void injectRouter(SmsFragment instance, p_2 router) {
    instance.router = router;
  }
}
