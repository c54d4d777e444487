/*
 * Declares an interface that adds no methods of its own to BasePresenter.
 */
package com.tornevel.flow.properties;

import com.tornevel.base.BasePresenter;

public interface PropertiesRouter extends BasePresenter {
}
