package com.tornevel.flow.properties;

import com.tornevel.base.BaseView;

/**
 * Adds the call that follows saved properties on top of the BaseView methods.
 */
public interface PropertiesView extends BaseView {
    void onPropertiesSaved();
}
