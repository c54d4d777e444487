/*
 * Adds a synchronous Room lookup by id and a void user-loading call to BasePresenter.
 */
package com.tornevel.flow.rating.note;

import com.tornevel.base.BasePresenter;
import com.tornevel.data.model.Room;

/**
 * The note screen's actions.
 */
public interface RatingNotePresenter extends BasePresenter {

    Room getRoom(long roomId);

    void loadUser();
}
