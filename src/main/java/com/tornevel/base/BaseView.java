package com.tornevel.base;

import android.content.Context;

/***
 * Represents a view in the Model-View-Presenter pattern.
 */
public interface BaseView {

  Context getContext();

  void showProgress();

  void hideProgress();

  void showMessage(String m);

  /**
   * Takes a string resource id rather than text, like showErrorRes.
   */
  void showMessageRes(int message);

  void showError(String m);

  void showErrorRes(int message);
}
