/*
 * Contract for submitting a Feedback on a HouseTour for a team id, with completion as the only
 * signal.
 */
package com.tornevel.data.source.tours;

import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.HouseTour;

import rx.Completable;

public interface ToursDataSource {
    Completable submitFeedback(long teamId, HouseTour tour, Feedback feedback);
}
