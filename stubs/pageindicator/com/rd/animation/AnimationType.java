/*
 * Stand-in for PageIndicatorView's animation kinds (com.rd, not served): the stand-in view keeps
 * the kind it is given and draws its dots the same way for each.
 */
package com.rd.animation;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP
}
