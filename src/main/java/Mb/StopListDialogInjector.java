/*
 * Writes the presenter straight into the stop-list dialog's field, replacing any presenter set
 * before.
 */
package Mb;

import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.view.dialog.StopListDialog;

public final class StopListDialogInjector {
    public static void injectPresenter(StopListDialog instance, StopListPresenter presenter) {
        instance.presenter = presenter;
    }
}
