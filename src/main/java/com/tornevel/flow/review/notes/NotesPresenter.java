package com.tornevel.flow.review.notes;

import com.tornevel.flow.review.base.ReviewPresenter;

/**
 * Notes variant of ReviewPresenter; adds nothing to it.
 */
public interface NotesPresenter extends ReviewPresenter {


}
