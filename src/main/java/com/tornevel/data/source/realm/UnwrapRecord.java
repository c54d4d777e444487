/*
 * Shared stateless RxJava mapper that turns an ApiResponse into the Team it carries.
 */
package com.tornevel.data.source.realm;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Team;

import rx.functions.Func1;

final class UnwrapRecord<T, R> implements Func1<T, R> {
    public static final UnwrapRecord INSTANCE = new UnwrapRecord<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * Null data gives null, and a null response throws NullPointerException.
     */
    public final Team unwrap(ApiResponse<Team> response) {
        return response.getData();
    }
}
