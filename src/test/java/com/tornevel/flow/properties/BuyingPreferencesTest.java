/*
 * Signs up and logs in a new user against the loop's server, then drives PropertiesActivity page
 * by page. It finds views on the ViewPager's current fragment and clicks or types into them. The
 * first test walks the buyer path through amenities, property type, size, years and budget,
 * presses Done, and checks the saved account fields on the server. The second takes the seller
 * button and follows the two buttons of SellersSuccessActivity. Each step waits on the main looper
 * before the page index is asserted.
 */
package com.tornevel.flow.properties;

import static com.tornevel.flow.auth.Loop.await;
import static com.tornevel.flow.auth.Loop.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tornevel.R;
import com.tornevel.data.model.Amenity;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.properties.success.SuccessActivity;
import com.tornevel.flow.sellers_success.SellersSuccessActivity;
import com.tornevel.flow.teams.dashboard.TeamsDashboardActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The buying preferences wizard page by page, its Done, and the sellers' success screen. */
@RunWith(RobolectricTestRunner.class)
public class BuyingPreferencesTest {
    private Loop loop;

    /**
     * Every test starts signed in as a user created just now, so the account read at the end
     * belongs to this test's user.
     */
    @Before
    public void setUp() throws Exception {
        loop = new Loop();
        AuthRepository auth = new AuthRepository(loop.context);
        await(auth.signUp("5125550101", "4321", "dee@example.com", "Dee Ortiz", "1990-01-31", null));
        await(auth.login("dee@example.com", "4321"));
    }

    @After
    public void tearDown() {
        loop.stop();
    }

    private static ViewPager pager(Activity activity) {
        return activity.findViewById(R.id.vpProperties);
    }

    /**
     * instantiateItem on the adapter returns the fragment already shown at the current index, and
     * its view is searched for the id. An EditText is cleared before the click. Then 800 ms of
     * main-looper time runs what the click posted, including any page change.
     */
    private static void tap(Activity activity, int id) {
        ViewPager pager = pager(activity);
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        View view = page.getView().findViewById(id);
        if (view instanceof EditText) ((EditText) view).setText("");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /**
     * Sets the text on the current page's field, then calls idleUntil with a condition that holds
     * at once, instead of idling a fixed 800 ms like tap.
     */
    private static void type(Activity activity, int id, String text) {
        ViewPager pager = pager(activity);
        Fragment page = (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        ((EditText) page.getView().findViewById(id)).setText(text);
        idleUntil(() -> true);
    }

    @Test
    public void aBuyerWalksThePagesAndDoneSendsThePreferences() {
        PropertiesActivity activity = Robolectric.buildActivity(PropertiesActivity.class, PropertiesActivity.PropertiesNavigator.newIntent(loop.context)).setup().get();
        tap(activity, R.id.buyerButton);
        assertEquals(1, pager(activity).getCurrentItem());
        // Back on page 1 returns to page 0, so the buyer button is tapped again to re-enter.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(0, pager(activity).getCurrentItem());
        tap(activity, R.id.buyerButton);

        // The first button starts the amenity picker. Its result is simulated with the first two
        // amenities from the repository, and receiving it moves the pager to page 2.
        tap(activity, R.id.firstButton);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        List<Amenity> amenities = await(new HouseRepository(loop.context).getAmenities());
        ArrayList<Amenity> chosen = new ArrayList<>(amenities.subList(0, 2));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("amenities", chosen));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(2, pager(activity).getCurrentItem());

        tap(activity, R.id.btnRight);
        assertEquals(3, pager(activity).getCurrentItem());
        // On page 3 the view showing the pro-home-buyer text carries the id sellerButton; tapping
        // it and then investmentButton takes the pager from 3 to 5.
        assertEquals(R.id.sellerButton, Loop.shown(activity.getWindow().getDecorView(), activity.getString(R.string.str_pro_home_buyer)).getId());
        tap(activity, R.id.sellerButton);
        tap(activity, R.id.investmentButton);
        assertEquals(5, pager(activity).getCurrentItem());
        tap(activity, R.id.btnNext);
        type(activity, R.id.homeSizeEdit, "1800");
        // The second date field holds the earliest year and the first holds the latest: they come
        // back as min_year_built 1990 and max_year_built 2010.
        type(activity, R.id.dateEditSecond, "1990");
        type(activity, R.id.dateEditFirst, "2010");
        tap(activity, R.id.btnNext);
        assertEquals(7, pager(activity).getCurrentItem());
        type(activity, R.id.minBudgetInput, "300000");
        // A maximum below the minimum shows the invalid-range message; raising it to 450000 gives
        // a valid range before Done.
        type(activity, R.id.maxBudgetInput, "200000");
        assertTrue(Loop.shown(activity.getWindow().getDecorView(), activity.getString(R.string.str_invalid_budget_range)) != null);
        type(activity, R.id.maxBudgetInput, "450000");
        Loop.shown(activity.getWindow().getDecorView(), activity.getString(R.string.menu_done)).performClick();
        // The test waits until some activity start is recorded, then checks that it is
        // SuccessActivity.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        JsonObject account = loop.server.account("dee@example.com");
        assertTrue(account.get("pro_buyer").getAsBoolean());
        assertEquals("investment", account.get("pro_buyer_property").getAsString());
        assertEquals(2, account.getAsJsonArray("top_priorities").size());
        assertEquals(1800, account.get("house_size").getAsInt());
        assertEquals(1990, account.get("min_year_built").getAsInt());
        assertEquals(2010, account.get("max_year_built").getAsInt());
        // The budgets reach the *_cents fields exactly as typed, with no scaling.
        assertEquals(300000L, account.get("min_budget_cents").getAsLong());
        assertEquals(450000L, account.get("max_budget_cents").getAsLong());
    }

    @Test
    public void aSellerGoesToTheSellersSuccessScreenWhoseButtonsLeadOn() {
        PropertiesActivity activity = Robolectric.buildActivity(PropertiesActivity.class, PropertiesActivity.PropertiesNavigator.newIntent(loop.context)).setup().get();
        // On page 0 the seller button leaves the wizard at once for SellersSuccessActivity.
        tap(activity, R.id.sellerButton);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SellersSuccessActivity.class.getName(), next.getComponent().getClassName());

        SellersSuccessActivity success = Robolectric.buildActivity(SellersSuccessActivity.class, next).setup().get();
        success.findViewById(R.id.setUpPreferencesButton).performClick();
        Intent wizard = shadowOf(success).getNextStartedActivity();
        // The default 0 makes a missing CURRENT_PAGE extra fail. A wizard built from this intent
        // opens on page 1, past the buyer-or-seller choice.
        assertEquals(1, wizard.getIntExtra("CURRENT_PAGE", 0));
        assertEquals(1, pager(Robolectric.buildActivity(PropertiesActivity.class, wizard).setup().get()).getCurrentItem());
        success.findViewById(R.id.goToMyTeamButton).performClick();
        assertEquals(TeamsDashboardActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }
}
