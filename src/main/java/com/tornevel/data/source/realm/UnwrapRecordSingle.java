/*
 * Shared stateless RxJava mapper that returns the Team payload of an ApiResponse, the same as
 * UnwrapRecord.
 */
package com.tornevel.data.source.realm;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Team;

import rx.functions.Func1;

final class UnwrapRecordSingle<T, R> implements Func1<T, R> {
    public static final UnwrapRecordSingle INSTANCE = new UnwrapRecordSingle<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * A null response throws NullPointerException.
     */
    public final Team unwrap(ApiResponse<Team> response) {
        return response.getData();
    }
}
