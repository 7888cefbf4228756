/*
 * Shared base for the app's Moxy presenters, adding no members.
 */
package ru.obterel.android.presenter

import moxy.MvpPresenter
import moxy.MvpView

abstract class BasePresenter<V : MvpView> : MvpPresenter<V>()
