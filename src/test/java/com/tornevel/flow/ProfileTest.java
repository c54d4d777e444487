/*
 * Drives the profile screen under Robolectric against a local HTTP server whose stored accounts
 * can be read back with account(email). setUp signs up a fresh user and logs in as them. Each test
 * then opens either that user's own profile, with NO_ID, or, after logging in as an agent, another
 * member's profile. Edits go through the screen's views and dialogs, are saved with the toolbar
 * item, and are checked either in the local Realm user or in the server's account JSON. idleUntil
 * idles the main looper with short real sleeps until a condition holds, and await turns a Single
 * into its value or rethrows its error.
 */
package com.tornevel.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tornevel.AppConstants;
import com.tornevel.R;
import com.tornevel.data.model.Amenity;
import com.tornevel.data.model.User;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.profile.UserProfileActivity;
import com.tornevel.flow.properties.top_priorities.TopPrioritiesActivity;
import com.tornevel.session.PrefsManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rx.Single;
import server.StandInServer;

/** The profile screen from the Intent the app builds (createIntent(ctx, memberId)), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The signed-up user's email, which is also the key for reading their account back from the
     * server.
     */
    private static final String EMAIL = "eve@example.com";
    private StandInServer server;
    private Context context;
    private AuthRepository auth;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("tornevel.api.baseUrl", server.baseUrl());
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        context = RuntimeEnvironment.getApplication();
        // Clearing the stored token makes the sign-up and login below start from a signed-out
        // state.
        PrefsManager.getInstance(context).setToken(null);
        auth = new AuthRepository(context);
        // Signing up and then logging in leaves the stored session with this user before any
        // screen opens.
        await(auth.signUp("5125550123", "4321", EMAIL, "Eve Stone", "1990-01-31", null).toSingle());
        await(auth.login(EMAIL, "4321").toSingle());
    }

    @After
    public void tearDown() {
        System.clearProperty("tornevel.api.baseUrl");
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        assertTrue("not done in time", done.getAsBoolean());
    }

    private static <T> T await(Single<T> single) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        single.subscribe(value -> result.set(new Object[] {value}), error -> result.set(new Object[] {null, error}));
        idleUntil(() -> result.get() != null);
        // An error comes as a two-element array and is rethrown with its cause attached, so a
        // failed request shows its reason.
        if (result.get().length > 1) {
            throw new AssertionError((Throwable) result.get()[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) result.get()[0];
        return value;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the profile and waits until the name of the shown user is in the header. */
    private UserProfileActivity open(long memberId, String name) {
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                UserProfileActivity.Companion.createIntent(context, memberId)).setup().get();
        // Waiting for the header name ensures the profile has loaded before a test reads other
        // fields.
        idleUntil(() -> name.equals(text(activity, R.id.tvName)));
        return activity;
    }

    private static boolean saveShown(Activity activity) {
        // Whether the save item is visible tells an editable profile from a read-only one.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_save).isVisible();
    }

    private JsonObject saveAndWait(UserProfileActivity activity, BooleanSupplier stored) {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(stored);
        // Returns the server's account JSON once the condition holds, so the caller can check
        // single fields.
        return server.account(EMAIL);
    }

    @Test
    public void ownProfileIsEditedWithABuyerTypeAndSaved() throws Exception {
        // NO_ID opens the signed-in user's own profile.
        UserProfileActivity activity = open(AppConstants.NO_ID, "Eve Stone");
        assertEquals(EMAIL, text(activity, R.id.textInput));
        assertTrue(saveShown(activity));

        ((EditText) activity.findViewById(R.id.tvName)).setText("Eve Park");
        ((EditText) activity.findViewById(R.id.minHomeSizeEdit)).setText("1500");
        // The buyer-type dialog is opened and the looper idled so that the dialog is showing
        // before its pro button is clicked.
        activity.findViewById(R.id.editBuyerType).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.proButton).performClick();
        assertEquals(context.getString(R.string.str_pro_home_buyer), text(activity, R.id.buyerType));
        // Waits until the local Realm user has the new name, then reads the server account to
        // check the saved fields.
        JsonObject account = saveAndWait(activity,
                () -> "Eve Park".equals(Realm.getDefaultInstance().where(User.class).findFirst().getFullName()));

        assertEquals("Eve Park", account.get("full_name").getAsString());
        // The size typed as text is stored as a number under house_size.
        assertEquals(1500, account.get("house_size").getAsInt());
        assertTrue(account.get("pro_buyer").getAsBoolean());
    }

    @Test
    public void anAgentSavesMarketAreas() {
        // Logging in again as the agent replaces the session from setUp.
        await(auth.login("agent@tornevel.test", "1234").toSingle());
        UserProfileActivity activity = open(AppConstants.NO_ID, "Dana Agent");
        // The agent's profile shows the profile section and hides the property section.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profileFields).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.propertyFields).getVisibility());

        ((EditText) activity.findViewById(R.id.zipCode1Edit)).setText("78701");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Waits until the server account lists one primary market area, which must then carry the
        // typed zip code.
        idleUntil(() -> server.account("agent@tornevel.test").getAsJsonArray("primary_market_areas").size() == 1);

        assertTrue(server.account("agent@tornevel.test").getAsJsonArray("primary_market_areas").get(0).toString().contains("78701"));
    }

    @Test
    public void aMembersProfileIsFetchedAndReadOnly() throws Exception {
        // The member id is read from the server before switching to the agent, so the agent then
        // views someone else's profile.
        long eveId = server.account(EMAIL).get("id").getAsLong();
        await(auth.login("agent@tornevel.test", "1234").toSingle());

        UserProfileActivity activity = open(eveId, "Eve Stone");

        assertFalse(saveShown(activity));
        assertFalse(activity.findViewById(R.id.tvName).isEnabled());
    }

    @Test
    public void unequalPinsKeepSaveOffAndEqualOnesChangeThePin() {
        UserProfileActivity activity = open(AppConstants.NO_ID, "Eve Stone");
        activity.findViewById(R.id.tvChange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pin = dialog.findViewById(R.id.etNewPin);
        EditText confirm = dialog.findViewById(R.id.etConfirmPin);
        View save = dialog.findViewById(R.id.btnSetNewPin);

        // Save stays disabled while the two fields differ, a shorter confirm included, and is
        // enabled once they match.
        pin.setText("5678");
        confirm.setText("5679");
        assertFalse(save.isEnabled());
        confirm.setText("567");
        assertFalse(save.isEnabled());
        confirm.setText("5678");
        assertTrue(save.isEnabled());
        save.performClick();

        // the new PIN signs in once the server has it (one attempt at a time)
        AtomicReference<Object> signedIn = new AtomicReference<>();
        AtomicBoolean trying = new AtomicBoolean();
        idleUntil(() -> {
            if (!trying.getAndSet(true)) {
                auth.login(EMAIL, "5678").subscribe(signedIn::set, error -> trying.set(false));
            }
            return signedIn.get() != null;
        });
    }

    @Test
    public void editingTopPrioritiesOpensThePickerAndShowsWhatComesBack() {
        // The first amenity from the server is fed back as the picker's result.
        Amenity pool = await(new HouseRepository(context).getAmenities()).get(0);
        UserProfileActivity activity = open(AppConstants.NO_ID, "Eve Stone");

        activity.findViewById(R.id.editTopPriorities).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopPrioritiesActivity.class.getName(), picker.getComponent().getClassName());
        // receiveResult delivers the result as if the picker had returned it with RESULT_OK.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("amenities", new ArrayList<>(Collections.singletonList(pool))));

        // The first top-priority field ends up showing the returned amenity's name.
        idleUntil(() -> pool.getName().equals(text(activity, R.id.topPriorityFirst)));
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedAndARemovedOneCleared() throws Exception {
        UserProfileActivity activity = open(AppConstants.NO_ID, "Eve Stone");
        activity.findViewById(R.id.ivUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_take_photo).performClick();
        // Without WRITE_EXTERNAL_STORAGE, choosing to take a photo starts no Intent.
        assertNull("no camera without the storage permission", shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.ivUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_take_photo).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output Uri goes through the provider with this authority; the test takes its last
        // path segment as the file name under the app's external Pictures directory.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.tornevel.provider", output.getAuthority());
        File shot = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Writes a small 40 by 30 JPEG where the camera would have saved the shot.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data Intent; the picture is read from the output file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // The save counts as done once the server account has a non-null avatar.
        saveAndWait(activity, () -> server.account(EMAIL).has("avatar") && !server.account(EMAIL).get("avatar").isJsonNull());

        activity.findViewById(R.id.ivUser).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_remove).performClick();
        // After removal, a save clears the avatar: the field is either absent or JSON null.
        saveAndWait(activity, () -> !server.account(EMAIL).has("avatar") || server.account(EMAIL).get("avatar").isJsonNull());
    }
}
