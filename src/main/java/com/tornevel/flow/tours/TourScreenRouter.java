/*
 * Covers loading the tour and a team, archiving the house, repeating a tour for a team, looking up
 * a room by id and building rooms from a Feedback.
 */
package com.tornevel.flow.tours;

import com.tornevel.base.BasePresenter;
import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.Room;

import java.util.List;

/**
 * What the tour details screen asks of its presenter.
 */
public interface TourScreenRouter extends BasePresenter {

    void loadTour();

    void archiveHouse();

    void againTour(long teamId);

    Room findRoom(long roomId);

    void loadTeam(long teamId);

    List<Room> buildRoomsFromFeedback(Feedback feedback);

}
