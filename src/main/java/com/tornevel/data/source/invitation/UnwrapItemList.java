/*
 * Shared stateless RxJava mapper that unwraps an ApiResponse carrying a list of Invitation objects
 * and returns that list.
 */
package com.tornevel.data.source.invitation;

import com.tornevel.api.response2.ApiResponse;
import com.tornevel.data.model.Invitation;

import java.util.List;

import rx.functions.Func1;

final class UnwrapItemList<T, R> implements Func1<T, R> {
    public static final UnwrapItemList INSTANCE = new UnwrapItemList<>();

    @Override
    public Object call(Object o) {
        return unwrap((ApiResponse) o);
    }

    /**
     * The list comes back as getData returns it, with no filtering, and a null response throws.
     */
    public final List<Invitation> unwrap(ApiResponse<List<Invitation>> response) {
        return response.getData();
    }
}
