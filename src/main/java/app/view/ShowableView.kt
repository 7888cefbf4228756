/*
 * Marker contract combining BaseView and MvpView, adding no methods.
 */
package app.view

import base.BaseView
import moxy.MvpView

interface ShowableView : BaseView, MvpView
