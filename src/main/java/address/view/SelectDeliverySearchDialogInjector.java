/*
 * Writes the search presenter straight into the address search dialog's field; a later call
 * replaces the presenter set before.
 */
package address.view;

import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchDialog;
import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchPresenter;

public final class SelectDeliverySearchDialogInjector {
    public static void injectPresenter(SelectDeliverySearchDialog instance, SelectDeliverySearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
