/*
 * Creation step that differs from BaseCreationTeamFragment only by the layout id it returns.
 */
package com.tornevel.flow.teams.creation;

import com.tornevel.R;
import com.tornevel.databinding.AddAmenitiesFragmentBinding;

public final class AddAmenitiesFragment extends BaseCreationTeamFragment<AddAmenitiesFragmentBinding> {
	@Override protected int getLayoutId() {
		return R.layout.fragment_add_amenities;
	}
}
