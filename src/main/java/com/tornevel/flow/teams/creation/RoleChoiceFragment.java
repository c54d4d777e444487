/*
 * Creation step that differs from BaseCreationTeamFragment only by the layout id it returns.
 */
package com.tornevel.flow.teams.creation;

import com.tornevel.R;
import com.tornevel.databinding.FragmentRoleChoiceBinding;

public final class RoleChoiceFragment extends BaseCreationTeamFragment<FragmentRoleChoiceBinding> {
	@Override protected int getLayoutId() {
		return R.layout.fragment_role_choice;
	}
}
