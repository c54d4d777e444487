/*
 * Marker span that MaskedEditText attaches to each mask literal it inserts.
 */
package com.tornevel.ui.widget;

class LiteralSpan {
    final MaskedEditText owner;

    LiteralSpan(MaskedEditText owner) {
        this.owner = owner;
    }
}
