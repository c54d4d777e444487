/*
 * Rx mapping function that returns the list of Room objects from an ApiResponse. A non-ApiResponse
 * input makes call throw ClassCastException.
 */
package com.tornevel.data.source.houses;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Room;

import java.util.List;

import rx.functions.Func1;

final class RoomListExtractor<T, R> implements Func1<T, R> {

	public static final RoomListExtractor INSTANCE = new RoomListExtractor();

	@Override
	public Object call(Object o) {
		return extractRooms((ApiResponse) o);
	}

	public final List<Room> extractRooms(ApiResponse<List<Room>> response) {
		return response.getData();
	}
}
