package app.bonus.registration;

import ru.obterel.android.feature.bonus.registration.RegistrationBonusFragment;
import ru.obterel.android.feature.bonus.registration.RegistrationBonusPresenter;

import t4.b_2;

import u1.j_2;
import u1.p_2;

/**
 * Static setters that write straight into the fragment's fields. Each value is assigned as passed,
 * with no null check or copy.
 */
public final class RegistrationBonusInjector implements b_2<RegistrationBonusFragment> {

    public static void injectHolder(RegistrationBonusFragment target, j_2 value) {
        target.departmentInfoHolder = value;
    }

    public static void injectPresenter(RegistrationBonusFragment target,
        RegistrationBonusPresenter value) {
        target.presenter = value;
    }

    public static void injectRouter(RegistrationBonusFragment target, p_2 value) {
        target.router = value;
    }
}
