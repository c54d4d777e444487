/*
 * Marker presenter contract adding nothing to BasePresenter; SuccessPropertiesFlow implements it.
 */
package com.tornevel.flow.properties.success;

import com.tornevel.base.BasePresenter;

public interface SuccessPropertiesPresenter extends BasePresenter {


}
