package com.tornevel.flow.rating.note;

import com.tornevel.base.BasePresenter;

/**
 * Declares nothing beyond BasePresenter.
 */
public interface RatingNoteView extends BasePresenter {


}
