package com.tornevel.flow.teams.details;

import static com.tornevel.flow.auth.Loop.idleUntil;
import static com.tornevel.flow.auth.Loop.reach;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.tornevel.R;
import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.teams.dashboard.TeamsDashboardTest;
import com.tornevel.flow.teams.details.sellers.SellersTeamDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A sellers team opens on its two tabs, "our home" and the tours, built from the team the server sends. */
@RunWith(RobolectricTestRunner.class)
public class SellersTeamDetailsTest {
    private Loop loop;

    @Before
    public void setUp() throws Exception {
        loop = new Loop();
    }

    @After
    public void tearDown() {
        loop.stop();
    }

    @Test
    public void theTeamOpensOnOurHomeAndTours() {
        long teamId = TeamsDashboardTest.agentTeam(loop, "Lee home", "Sellers");
        SellersTeamDetailsActivity activity = Robolectric.buildActivity(SellersTeamDetailsActivity.class,
                SellersTeamDetailsActivity.Companion.getNavigator().createIntent(loop.context, teamId)).setup().get();
        ViewPager pages = activity.findViewById(R.id.viewPager);
        idleUntil(() -> pages.getAdapter() != null && pages.getChildCount() > 0);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_our_home), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.tab_tours), tabs.getTabAt(1).getText().toString());
        assertEquals("Lee home", ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        reach(pages.findViewById(R.id.house_item));
        reach(pages.findViewById(R.id.inviteButton));
    }
}
