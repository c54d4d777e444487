/*
 * Callback that receives the new comment text each time it changes.
 */
package com.tornevel.flow.rating;

public interface RatingCommentListener {

	void onCommentChanged(String comment);

}
