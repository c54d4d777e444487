/*
 * Fragment whose only work is inflating the fragment_tours_room_no_feedback layout; FACTORY
 * exposes a shared factory instance.
 */
package com.tornevel.flow.tours.tour_history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.R;

public final class ToursRoomNoFeedbackFragment extends Fragment {
    public static final ToursRoomNoFeedbackFragmentFactory FACTORY = ToursRoomNoFeedbackFragmentFactory.INSTANCE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        // A null inflater yields no view; attachToRoot is false because the fragment manager
        // attaches the returned view itself.
        return inflater != null?inflater.inflate(R.layout.fragment_tours_room_no_feedback, container, false):null;
    }

}
