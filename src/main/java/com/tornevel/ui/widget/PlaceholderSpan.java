package com.tornevel.ui.widget;

/**
 * Marker span tagging inserted placeholders so removeMaskSpans can strip them.
 */
class PlaceholderSpan {
    final MaskedEditText owner;

    PlaceholderSpan(MaskedEditText owner) {
        this.owner = owner;
    }
}
