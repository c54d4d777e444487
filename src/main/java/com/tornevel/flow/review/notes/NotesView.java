package com.tornevel.flow.review.notes;

import com.tornevel.flow.review.base.ReviewView;

/**
 * Notes variant of ReviewView; adds nothing to it.
 */
public interface NotesView extends ReviewView {


}
