/*
 * Adapts a callback that takes an ApiError into one that accepts any Throwable.
 */
package com.tornevel.data.source.base;

import com.tornevel.api.response.ApiError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ErrorHandler {
    Function1<Throwable, Unit> wrapError(Function1<? super ApiError, Unit> f);
}
