/*
 * Static setters that write a presenter and a router into the matching fields of a
 * RatingOrderRedesignFragment; both must run before the fragment uses them.
 */
package app.order.rating;

import ru.obterel.android.feature.order.rating.RatingOrderRedesignFragment;
import ru.obterel.android.feature.order.rating.RatingOrderRedesignPresenter;

import com.github.terrakok.cicerone.Router;

public final class RatingOrderInjector {

    public static void injectPresenter(RatingOrderRedesignFragment target,
        RatingOrderRedesignPresenter value) {
        target.presenter = value;
    }

    public static void injectRouter(RatingOrderRedesignFragment target, Router value) {
        target.router = value;
    }
}
