/*
 * Exercises a Realm-backed team store end to end. Each test starts from a wiped default Realm and
 * a freshly opened TeamLocalSource. It writes teams or member profiles through the source, then
 * reads them back through its query methods or straight from its Realm. The tests cover a round
 * trip by id, the page size of the name search, upserts keyed on team id and on profile id, and
 * archiving through the PagedNameQuery and MarkArchivedTransaction helpers. The team and profile
 * builders at the end set only an id and a name, so every other field keeps its default.
 */
package com.tornevel.data.source.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tornevel.data.model.Team;
import com.tornevel.data.model.TeamDetails;
import com.tornevel.data.model.UserProfile;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Single;

/** TeamLocalSource and its Java helpers on the in-memory Realm stand-in (stubs/realm). */
@RunWith(RobolectricTestRunner.class)
public class TeamLocalSourceTest {
    /**
     * Rebuilt before each test, so no test reuses another's handle.
     */
    private TeamLocalSource teams;

    @Before
    public void setUp() {
        // Deleting the default-configuration Realm first keeps rows saved by an earlier test out
        // of the counts asserted here.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        teams = new TeamLocalSource();
        // open runs before any other call, since every test reads and writes through the Realm it
        // opens with the application context.
        teams.open(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savesAndReadsBackATeam() {
        TeamDetails details = new TeamDetails();
        details.setId(4);
        details.setName("Lee family");
        details.setMembers(new RealmList<>(Arrays.asList(profile(7L, "Ann Lee"))));
        teams.updateTeam(details);

        // getTeam returns an Observable; toBlocking().single() waits for its one emission.
        TeamDetails back = teams.getTeam(4L).toBlocking().single();
        assertEquals("Lee family", back.getName());
        assertEquals("Ann Lee", back.getMembers().get(0).getFullName());

        teams.deleteTeam(4L);
        // After deleteTeam, the same lookup emits null rather than failing, which assertNull
        // relies on.
        assertNull(teams.getTeam(4L).toBlocking().single());
    }

    @Test
    public void offlineSearchGivesFifteenTeamsAPage() {
        List<Team> saved = new ArrayList<>();
        // Sixteen teams all contain "Team" in their name, one more than a full page.
        for (long id = 1; id <= 16; id++) {
            saved.add(team(id, "Team " + id));
        }
        teams.saveTeams(saved);

        // The 16 matches split as 15 on page 1 and the remaining 1 on page 2.
        assertEquals(15, teams.searchTeams("Team", 1).toBlocking().value().size());
        assertEquals(1, teams.searchTeams("Team", 2).toBlocking().value().size());
    }

    @Test
    public void anUpsertReplacesTheTeamWithTheSameTeamId() {
        teams.saveTeams(Arrays.asList(team(1L, "Lee family"), team(2L, "Oak buyers")));
        // The second save reuses team id 1, so it replaces that row instead of adding a third.
        teams.saveTeams(Arrays.asList(team(1L, "Lee family (new)")));

        // Only one team matches "Lee" after the upsert, because the old name is gone with the
        // replaced row.
        List<Team> found = teams.searchTeams("Lee", 0).toBlocking().value();
        assertEquals(1, found.size());
        assertEquals("Lee family (new)", found.get(0).getName());
        // Counting straight through the Realm confirms two rows remain: the replaced team 1 and
        // the untouched team 2.
        assertEquals(2, teams.getRealm().where(Team.class).findAll().size());
    }

    @Test
    public void anUpsertReplacesTheMemberWithTheSameId() {
        teams.saveMembers(Arrays.asList(profile(7L, "Ann Lee"), profile(8L, "Bo Lee")));
        // Profile id 7 is saved again, so its row is replaced while profile 8 stays as it was.
        teams.saveMembers(Arrays.asList(profile(7L, "Ann Lee-Park")));

        assertEquals("Ann Lee-Park", teams.getMember(7L).getFullName());
        assertEquals("Bo Lee", teams.getMember(8L).getFullName());
        assertEquals(2, teams.getRealm().where(UserProfile.class).findAll().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void archivedTeamsLeaveTheNamedPage() {
        teams.saveTeams(Arrays.asList(team(1L, "Oak buyers"), team(2L, "Oak buyers"), team(3L, "Elm buyers")));
        // Both teams named exactly like the query are on page 1 before archiving; the cast is
        // needed because the helper is used through the raw Single.create.
        assertEquals(2, ((List<Team>) Single.create(new PagedNameQuery<>(teams, "Oak buyers", 1)).toBlocking().value()).size());

        // The transaction runs on the source's own Realm and flags team 2.
        teams.getRealm().executeTransaction(new MarkArchivedTransaction(teams, 2L));

        // After archiving, only team 1 is left on the page, while team 2's row stays in the Realm
        // with its flag set, as the last assertion checks.
        List<Team> page = (List<Team>) Single.create(new PagedNameQuery<>(teams, "Oak buyers", 1)).toBlocking().value();
        assertEquals(1, page.size());
        assertEquals(1L, page.get(0).getTeamId());
        assertTrue(teams.getRealm().where(Team.class).equalTo("teamId", 2L).findFirst().getArchived());
    }

    private static Team team(long id, String name) {
        Team team = new Team();
        team.setTeamId(id);
        team.setName(name);
        return team;
    }

    private static UserProfile profile(long id, String name) {
        UserProfile profile = new UserProfile();
        profile.setId(id);
        profile.setFullName(name);
        return profile;
    }
}
