package com.tornevel.flow.tours;

import com.tornevel.base.BaseView;

/**
 * Adds only a room id getter on top of BaseView.
 */
public interface RoomIdProvider extends BaseView {

    long getRoomId();

}
