/*
 * Marker view contract that adds nothing to BaseView.
 */
package com.tornevel.flow.teams.creation.success;

import com.tornevel.base.BaseView;

public interface TeamCreationSuccessView extends BaseView {
}
