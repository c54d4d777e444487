/*
 * Extends BasePresenter with tour and room actions keyed by long ids. The two feedback lookups
 * return a Feedback directly, while every other action returns void, so any result it produces
 * reaches callers some other way.
 */
package com.tornevel.flow.rating;

import com.tornevel.base.BasePresenter;
import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.Note;

import java.io.File;

/**
 * The rating screen's actions.
 */
public interface RatingPresenter extends BasePresenter {

    void loadRooms();

    void updateTour(long id, boolean finishTour);

    void refreshTour(long id);

    Feedback findFeedback(long id);

    Feedback syncFeedbackRooms(long id);

    void showRoomFeedback(long tourId, long roomId);

    void uploadPhoto(long id, long roomId, File file);

    void saveNote(long id, Note note);
}
