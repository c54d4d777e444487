package com.tornevel.flow.properties;

import com.tornevel.base.BaseView;

/**
 * Adds a loading state on top of the BaseView methods.
 */
public interface PropertiesLoadView extends BaseView {
    void showLoadingState();
}
