/*
 * View interface that declares no methods beyond BaseView.
 */
package com.tornevel.flow.teams.invites.text;

import com.tornevel.base.BaseView;

public interface TextInviteView extends BaseView {



}
