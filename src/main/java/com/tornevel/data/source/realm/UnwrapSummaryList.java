/*
 * Shared stateless RxJava mapper that turns an ApiResponse into its list of HouseTour objects.
 */
package com.tornevel.data.source.realm;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.HouseTour;

import java.util.List;

import rx.functions.Func1;

final class UnwrapSummaryList<T, R> implements Func1<T, R> {
    public static final UnwrapSummaryList INSTANCE = new UnwrapSummaryList<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * The list is returned as getData gives it, so it may be null, and a null response throws.
     */
    public final List<HouseTour> unwrap(ApiResponse<List<HouseTour>> response) {
        return response.getData();
    }
}
