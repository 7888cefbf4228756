/*
 * Binds SelectDeliveryFlowFragment to one SelectDeliveryFlowPresenter. The fragment's
 * providePresenter supplies the presenter, and the setter stores it in the fragment's presenter
 * field.
 */
package ru.obterel.android.feature.address

import base.OnePresenterBinder

class `SelectDeliveryFlowFragment$$PresentersBinder` : OnePresenterBinder<SelectDeliveryFlowFragment, SelectDeliveryFlowPresenter>(
    SelectDeliveryFlowPresenter::class.java, { target, presenter -> target.presenter = presenter }, { it.providePresenter() }
)
