package app.order.rating;

import ru.obterel.android.feature.order.rating.RatingOrderRedesignFragment;
import ru.obterel.android.feature.order.rating.RatingOrderRedesignPresenter;

import t4.b_2;

import u1.p_2;

public final class RatingOrderInjector implements b_2<RatingOrderRedesignFragment> {

    public static void injectPresenter(RatingOrderRedesignFragment target,
        RatingOrderRedesignPresenter value) {
        target.presenter = value;
    }

    public static void injectRouter(RatingOrderRedesignFragment target, p_2 value) {
        target.router = value;
    }
}
