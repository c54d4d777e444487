/*
 * Statistics load either by an int team id and range or by a long team id with before and after
 * strings; getRoom returns a room by id.
 */
package com.tornevel.flow.teams.details.sellers.tours;

import com.tornevel.base.BasePresenter;
import com.tornevel.data.model.Room;

/**
 * The sellers' tours tab actions.
 */
public interface ToursRouter extends BasePresenter {

    void loadStatisticsForRange(int teamId, int range);

    void loadStatistics(long teamId, String before, String after);

    Room getRoom(long roomId);
}
