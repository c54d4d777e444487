/*
 * View contract with no methods beyond BaseView; SuccessPropertiesFlow is typed by it.
 */
package com.tornevel.flow.properties.success;

import com.tornevel.base.BaseView;

public interface SuccessPropertiesView extends BaseView {



}
