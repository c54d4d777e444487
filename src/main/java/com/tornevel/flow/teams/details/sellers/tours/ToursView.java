/*
 * View contract adding one callback that displays TeamFeedbacks ratings.
 */
package com.tornevel.flow.teams.details.sellers.tours;

import com.tornevel.base.BaseView;
import com.tornevel.data.model.TeamFeedbacks;

public interface ToursView extends BaseView {

    void showRating(TeamFeedbacks mapped);

}
