/*
 * Shared stateless RxJava mapper from ApiResponse to its Invitation payload that, unlike
 * UnwrapItem, accepts a null response.
 */
package com.tornevel.data.source.invitation;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Invitation;

import rx.functions.Func1;

final class UnwrapNullableItem<T, R> implements Func1<T, R> {
    public static final UnwrapNullableItem INSTANCE = new UnwrapNullableItem<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    public final Invitation unwrap(ApiResponse<Invitation> response) {
        // Both a null response and a response whose data is null give null, so downstream code
        // must handle null.
        return response != null ? response.getData() : null;
    }
}
