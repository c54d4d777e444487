/*
 * Creates TeamTutorialFragment instances and passes their image, text and layout in the fragment's
 * argument Bundle, which Android restores when it re-creates the fragment.
 */
package com.tornevel.flow.teams.dashboard.tutorial

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment

object TutorialFragmentFactory {

    /**
     * When a caller omits a value, -1 or an empty string is stored under the same key.
     */
    fun createFragment(@DrawableRes imageRes: Int = -1, text: String = "", @LayoutRes layoutRes: Int = -1): Fragment {
        var tutorialFragment = TeamTutorialFragment()
        val args = Bundle()
        args.putInt("image_key", imageRes)
        args.putString("text_key", text)
        args.putInt("layout_key", layoutRes)
        tutorialFragment.arguments = args
        return tutorialFragment
    }
}
