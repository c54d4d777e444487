/*
 * Shared stateless RxJava mapper that extracts the TeamSummary payload from an ApiResponse.
 */
package com.tornevel.data.source.copy;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.TeamSummary;

import rx.functions.Func1;

final class UnwrapRecord<T, R> implements Func1<T, R> {
    public static final UnwrapRecord INSTANCE = new UnwrapRecord<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * Null data passes through as null, but a null response throws NullPointerException.
     */
    public final TeamSummary unwrap(ApiResponse<TeamSummary> response) {
        return response.getData();
    }
}
