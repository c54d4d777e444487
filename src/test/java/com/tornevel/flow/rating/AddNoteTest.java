/*
 * Logs in as the loop's agent and opens AddNoteActivity for the first room the repository returns.
 * It checks the room title, the character counter, and the result handed back by the add-note menu
 * item. The note comes back in the result Intent under "note_key" as a Note carrying the typed
 * text and the room id from the launch Intent.
 */
package com.tornevel.flow.rating;

import static com.tornevel.flow.auth.Loop.AGENT;
import static com.tornevel.flow.auth.Loop.await;
import static com.tornevel.flow.auth.Loop.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.tornevel.R;
import com.tornevel.data.model.Note;
import com.tornevel.data.model.Room;
import com.tornevel.data.source.houses.HouseRepository;
import com.tornevel.data.source.remote.AuthRepository;
import com.tornevel.flow.auth.Loop;
import com.tornevel.flow.rating.note.AddNoteActivity;
import com.tornevel.flow.rating.note.AddNoteIntentFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The note screen shows the room, counts the characters, and hands the note back. */
@RunWith(RobolectricTestRunner.class)
public class AddNoteTest {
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
    public void aNoteForTheRoomIsCountedAndReturned() {
        await(new AuthRepository(loop.context).login(AGENT, "1234"));
        Room room = await(new HouseRepository(loop.context).fetchRooms()).get(0);
        AddNoteActivity activity = Robolectric.buildActivity(AddNoteActivity.class,
                AddNoteIntentFactory.INSTANCE.createIntent(loop.context, room.getIdValue())).setup().get();
        // The screen shows the title of the room whose id was passed in.
        assertEquals(room.getTitleValue(), ((TextView) activity.findViewById(R.id.room_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.message)).setText("Bright kitchen");
        // Lets the text change reach the counter before the counter is read.
        idleUntil(() -> true);
        // The counter shows the typed characters over the max_note_length resource: "Bright
        // kitchen" is 6 + 1 + 7 = 14 characters.
        assertEquals("14/" + activity.getResources().getInteger(R.integer.max_note_length),
                ((TextView) activity.findViewById(R.id.symbol_counter)).getText().toString());
        // The menu action, not a button, finishes the screen with RESULT_OK and the note.
        shadowOf(activity).clickMenuItem(R.id.action_add_note);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Note note = shadowOf(activity).getResultIntent().getParcelableExtra("note_key");
        assertEquals("Bright kitchen", note.getText());
        assertEquals(room.getIdValue(), note.getRoomId());
    }
}
