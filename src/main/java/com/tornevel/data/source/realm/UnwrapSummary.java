/*
 * Shared stateless RxJava mapper that extracts the TeamDetails payload from an ApiResponse by
 * calling getData.
 */
package com.tornevel.data.source.realm;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.TeamDetails;

import rx.functions.Func1;

final class UnwrapSummary<T, R> implements Func1<T, R> {
    public static final UnwrapSummary INSTANCE = new UnwrapSummary<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * A null response throws, and null data gives null.
     */
    public final TeamDetails unwrap(ApiResponse<TeamDetails> response) {
        return response.getData();
    }
}
