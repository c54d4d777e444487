package com.tornevel.ui.widget.bubbles.ratings

/**
 * The rating pages' listener, declared inside RatingView.
 */
typealias RatingListener = RatingView.RatingListener
