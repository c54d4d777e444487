/*
 * Tutorial page built entirely from its arguments Bundle: an image resource, a text, and an
 * optional extra layout inflated into the page's container. A value of -1 for the image or layout
 * key means none, so the extra layout is skipped and the image view is hidden.
 */
package com.tornevel.flow.teams.dashboard.tutorial;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornevel.R;
import com.tornevel.databinding.FragmentListingTutorialPart3Binding;
import com.tornevel.databinding.FragmentTeamTutorialBinding;

public final class TeamTutorialFragment extends Fragment {

	public static final TutorialFragmentFactory Companion = TutorialFragmentFactory.INSTANCE;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceState) {
		// Arguments must be set before the view is created. A missing int key reads as 0, not -1,
		// so it is not treated as absent.
		final int image = getArguments().getInt("image_key");
		final String text = getArguments().getString("text_key");
		final int layout = getArguments().getInt("layout_key");

		FragmentTeamTutorialBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_tutorial, container, false);
		if (layout != -1) {
			FragmentListingTutorialPart3Binding additionalLayout = DataBindingUtil.inflate(inflater, layout, binding.container, false);
			binding.container.addView(additionalLayout.getRoot());
		}

		if (image != -1) {
			binding.tutorialImage.setImageResource(image);
		} else {
			binding.tutorialImage.setVisibility(View.GONE);
		}

		binding.tutorialText.setText(text);
		return binding.getRoot();
	}
}
