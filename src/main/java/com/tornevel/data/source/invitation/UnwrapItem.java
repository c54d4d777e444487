/*
 * Shared stateless RxJava mapper that maps an ApiResponse to its single Invitation payload.
 */
package com.tornevel.data.source.invitation;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Invitation;

import rx.functions.Func1;

final class UnwrapItem<T, R> implements Func1<T, R> {
    public static final UnwrapItem INSTANCE = new UnwrapItem<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * A null response throws here, unlike UnwrapNullableItem, which returns null for it.
     */
    public final Invitation unwrap(ApiResponse<Invitation> response) {
        return response.getData();
    }
}
