/*
 * Extends BasePresenter without adding any methods of its own.
 */
package com.tornevel.flow.properties.top_priorities;

import com.tornevel.base.BasePresenter;

public interface TopPrioritiesRouter extends BasePresenter {


}
