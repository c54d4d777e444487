/*
 * View contract with no methods beyond BaseView; SellersSuccessFlow is typed by it.
 */
package com.tornevel.flow.sellers_success;

import com.tornevel.base.BaseView;

public interface SellersSuccessView extends BaseView {
}
