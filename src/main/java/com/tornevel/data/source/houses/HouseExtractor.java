/*
 * Rx mapping function that returns the House payload of an ApiResponse through one shared,
 * stateless INSTANCE. Other input types throw ClassCastException.
 */
package com.tornevel.data.source.houses;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.House;

import rx.functions.Func1;

final class HouseExtractor<T, R> implements Func1<T, R> {

	public static final HouseExtractor INSTANCE = new HouseExtractor();

	@Override
	public Object call(Object o) {
		return extractHouse((ApiResponse) o);
	}

	public final House extractHouse(ApiResponse<House> response) {
		return response.getData();
	}
}
