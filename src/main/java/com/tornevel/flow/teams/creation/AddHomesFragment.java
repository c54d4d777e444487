/*
 * Creation step that differs from BaseCreationTeamFragment only by the layout id it returns.
 */
package com.tornevel.flow.teams.creation;

import com.tornevel.R;
import com.tornevel.databinding.AddHomesFragmentBinding;

public final class AddHomesFragment extends BaseCreationTeamFragment<AddHomesFragmentBinding> {
	@Override protected int getLayoutId() {
		return R.layout.fragment_add_homes;
	}
}
