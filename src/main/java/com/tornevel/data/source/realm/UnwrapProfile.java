/*
 * Shared stateless RxJava mapper that unwraps an ApiResponse and returns its ValidityResult
 * payload through getData.
 */
package com.tornevel.data.source.realm;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.ValidityResult;

import rx.functions.Func1;

final class UnwrapProfile<T, R> implements Func1<T, R> {
    public static final UnwrapProfile INSTANCE = new UnwrapProfile<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * Only the data is kept, and a null response throws.
     */
    public final ValidityResult unwrap(ApiResponse<ValidityResult> response) {
        return response.getData();
    }
}
