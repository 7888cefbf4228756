/*
 * A Moxy view state that declares no commands of its own.
 */
package app.view;

import base.BaseView;
import base.ProgressView;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class EmptyViewState extends MvpViewState<MvpView> implements MvpView, ProgressView, BaseView {
}
