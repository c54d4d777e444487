/*
 * Shared stateless RxJava mapper that turns an ApiResponse into its UserProfile payload by calling
 * getData.
 */
package com.tornevel.data.source.copy;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.UserProfile;

import rx.functions.Func1;

final class UnwrapEntry<T, R> implements Func1<T, R> {
    public static final UnwrapEntry INSTANCE = new UnwrapEntry<>();

    @Override
    public Object call(Object o) {
        // The raw argument is cast, so any input that is not an ApiResponse throws
        // ClassCastException here.
        return unwrap((ApiResponse) o);
    }

    public final UserProfile unwrap(ApiResponse<UserProfile> response) {
        // A null response throws NullPointerException.
        return response.getData();
    }
}
