/*
 * Extends BasePresenter with twelve void actions, covering loading of the user, teams,
 * invitations, houses and rooms, answering invitations, archiving teams, logging out, and updating
 * the device from a push-token request. None of them returns its result directly.
 */
package com.tornevel.flow.teams.dashboard;

import com.tornevel.api.request.PushTokenRequest;
import com.tornevel.base.BasePresenter;
import com.tornevel.data.model.Invitation;

public interface DashboardPresenter extends BasePresenter {

	void loadCurrentUser();

	void loadTeams();

	void loadInvitations();

	void acceptInvitation(Invitation invitation);

	void declineInvitation(Invitation invitation);

	void archiveTeam(long teamId);

	void loadMyHouses();

	void fetchRooms();

	void logout();

	void loadHousesAmenities();

	void loadTeam(long teamId, long houseId);

	void updateDevice(PushTokenRequest updateDeviceRequest);
}
