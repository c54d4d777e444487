/*
 * Shared stateless RxJava mapper that unwraps an ApiResponse and returns its TeamFeedbacks
 * payload.
 */
package com.tornevel.data.source.realm;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.TeamFeedbacks;

import rx.functions.Func1;

final class UnwrapSetting<T, R> implements Func1<T, R> {
    public static final UnwrapSetting INSTANCE = new UnwrapSetting<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * Only getData is read, and a null response throws.
     */
    public final TeamFeedbacks unwrap(ApiResponse<TeamFeedbacks> response) {
        return response.getData();
    }
}
