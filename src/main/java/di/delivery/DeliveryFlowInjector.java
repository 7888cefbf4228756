/*
 * Declares an inject overload for each of the delivery address flow's six screens and dialogs,
 * chosen by the argument's static type. putDeliveryFlowGraph stores a graph in the App under this
 * interface's class, so screens look it up by that key.
 */
package di.delivery;

import ru.obterel.android.feature.address.SelectDeliveryFlowFragment;
import ru.obterel.android.feature.address.screen.city.SelectCityDialog;
import ru.obterel.android.feature.address.screen.city.SelectCityFragment;
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapFragment;
import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchDialog;
import ru.obterel.android.view.dialog.StopListDialog;

/** Fills the screens of the delivery flow. */
public interface DeliveryFlowInjector {
    void inject(SelectDeliverySearchDialog dialog);

    void inject(SelectAddressOnMapFragment fragment);

    void inject(StopListDialog dialog);

    void inject(SelectCityDialog dialog);

    void inject(SelectDeliveryFlowFragment fragment);

    void inject(SelectCityFragment fragment);
}
