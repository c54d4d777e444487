/*
 * Shared stateless RxJava mapper that extracts a list of Team objects from an ApiResponse.
 */
package com.tornevel.data.source.realm;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Team;

import java.util.List;

import rx.functions.Func1;

final class UnwrapRecordList<T, R> implements Func1<T, R> {
    public static final UnwrapRecordList INSTANCE = new UnwrapRecordList<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * Returns the payload list as is, so it is null when the data is null.
     */
    public final List<Team> unwrap(ApiResponse<List<Team>> response) {
        return response.getData();
    }
}
