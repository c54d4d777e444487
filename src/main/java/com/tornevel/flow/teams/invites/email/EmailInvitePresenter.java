/*
 * Presenter with no members of its own, bound to the text package's invite view and router
 * interfaces.
 */
package com.tornevel.flow.teams.invites.email;

import com.tornevel.base.BasePresenterImplementation;
import com.tornevel.flow.teams.invites.text.TextInviteRouter;
import com.tornevel.flow.teams.invites.text.TextInviteView;

public final class EmailInvitePresenter extends BasePresenterImplementation<TextInviteView> implements TextInviteRouter {



}
