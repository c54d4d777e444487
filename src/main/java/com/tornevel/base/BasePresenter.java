package com.tornevel.base;

/***
 * Represents a presenter in the Model-View-Presenter pattern.
 */
public interface BasePresenter {

  /***
   * Attaches to the given view.
   *
   * @param view the View to attach to.
   */
  void attachView(BaseView view);

  /***
   * Detaches from the view attached to {@link BasePresenter#attachView}.
   */
  void detach();
}
