/*
 * Static setters that write a navigator holder, a presenter and a router straight into the
 * matching fields of a RegistrationBonusFragment. Each call sets one field, so all three must run
 * before the fragment reads those fields.
 */
package app.bonus.registration;

import ru.obterel.android.feature.bonus.registration.RegistrationBonusFragment;
import ru.obterel.android.feature.bonus.registration.RegistrationBonusPresenter;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

public final class RegistrationBonusInjector {

    /**
     * Assigns the field as is, with no null check, so passing null clears the fragment's holder.
     */
    public static void injectHolder(RegistrationBonusFragment target, NavigatorHolder value) {
        target.navigatorHolder = value;
    }

    public static void injectPresenter(RegistrationBonusFragment target,
        RegistrationBonusPresenter value) {
        target.presenter = value;
    }

    public static void injectRouter(RegistrationBonusFragment target, Router value) {
        target.router = value;
    }
}
