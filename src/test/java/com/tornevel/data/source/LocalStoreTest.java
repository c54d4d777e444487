/*
 * Exercises the Realm-backed local sources directly, with no network. RealmStore holds the
 * signed-in user, LocalHouseSource holds houses and rooms, and ToursLocalDataSource holds tours
 * with their feedback notes. setUp deletes the default Realm before every test, so rows never
 * carry over between tests. Each test writes through a source's save methods and reads back
 * through its Rx getters with toBlocking(). The tests check copying, replacement by id, paging,
 * and how each source reports a missing row. The static helpers at the end build minimal models
 * and reduce results to id or text lists for comparison.
 */
package com.tornevel.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.tornevel.data.model.Avatar;
import com.tornevel.data.model.Feedback;
import com.tornevel.data.model.House;
import com.tornevel.data.model.HouseTour;
import com.tornevel.data.model.Label;
import com.tornevel.data.model.Note;
import com.tornevel.data.model.Room;
import com.tornevel.data.model.RoomFeedback;
import com.tornevel.data.model.User;
import com.tornevel.data.source.houses.LocalHouseSource;
import com.tornevel.data.source.remote.RealmStore;
import com.tornevel.data.source.tours.ToursLocalDataSource;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local data sources on the in-memory Realm stand-in (stubs/realm). */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    private Context context;

    @Before
    public void setUp() {
        // The default configuration is the one that Realm.getDefaultInstance uses in the count
        // check below, so that check sees only this test's rows.
        Realm.deleteRealm(new RealmConfiguration.Builder().build());
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void savesTheAccountAndReadsBackACopy() {
        RealmStore store = new RealmStore();
        store.open(context);
        // On an empty store the user Single succeeds with null rather than failing, which is how
        // "nobody saved" is told apart from an error.
        assertNull(store.getUser().toBlocking().value());

        User ann = user(7L, "Ann Lee");
        ann.setAvatar(new Avatar("http://img/a.png", null, null));
        ann.setPrimaryMarketAreas(new RealmList<>(Arrays.asList(new Label("Austin"), new Label("Dallas"))));
        store.saveUser(ann);

        User back = store.getUser().toBlocking().value();
        // assertNotSame shows that the store handed back a new object and not the instance the
        // test saved.
        assertNotSame(ann, back);
        assertEquals(7L, back.getId());
        assertEquals("Ann Lee", back.getFullName());
        assertEquals("http://img/a.png", back.getAvatar().getUrl());
        assertEquals(Arrays.asList("Austin", "Dallas"), back.getPrimaryMarketAreaNames());

        // what is read back is a copy: changing it changes nothing stored
        back.setFullName("Someone else");
        assertEquals("Ann Lee", store.getUser().toBlocking().value().getFullName());

        // saving the account again replaces it by its id
        ann.setFullName("Ann Lee-Park");
        store.saveUser(ann);
        assertEquals("Ann Lee-Park", store.getUser().toBlocking().value().getFullName());
        // Two saves with id 7 leave exactly one User row, so the second save updated the row
        // rather than inserting another.
        assertEquals(1, Realm.getDefaultInstance().where(User.class).findAll().size());
    }

    @Test
    public void readsMyHousesByAddressOnePageAtATime() {
        LocalHouseSource houses = new LocalHouseSource();
        houses.open(context);
        List<House> mine = new ArrayList<>();
        // Twenty houses at one address fill one whole page and part of another. With 15 per page,
        // page 1 holds ids 1 to 15, page 2 holds 16 to 20 and page 3 is empty.
        for (long id = 1; id <= 20; id++) {
            mine.add(house(id, "1 Elm St"));
        }
        mine.add(house(21L, "2 Oak Ave"));
        houses.saveMyHouses(mine);
        // a house at the same address that is not one of mine
        houses.saveHouses(Arrays.asList(house(30L, "1 Elm St")));

        // Page numbers start at 1. House 30 shares the address but is missing from every page,
        // because only houses saved through saveMyHouses count as mine.
        assertEquals(range(1, 15), ids(houses.getMyHouses("1 Elm St", 1).toBlocking().value()));
        assertEquals(range(16, 20), ids(houses.getMyHouses("1 Elm St", 2).toBlocking().value()));
        assertTrue(houses.getMyHouses("1 Elm St", 3).toBlocking().value().isEmpty());
        assertEquals(Arrays.asList(21L), ids(houses.getMyHouses("2 Oak Ave", 1).toBlocking().value()));
        // findMyHouses has no address filter or paging, so it gives all 21 of mine and still
        // leaves out house 30.
        assertEquals(21, houses.findMyHouses().toBlocking().value().size());
        // getHouse looks up by id alone, so a house that is not one of mine is still found.
        assertEquals("1 Elm St", houses.getHouse(30L).toBlocking().value().getAddress());
    }

    @Test
    public void anUpsertReplacesTheHouseWithTheSameKey() {
        LocalHouseSource houses = new LocalHouseSource();
        houses.open(context);
        houses.saveMyHouses(Arrays.asList(house(5L, "1 Elm St"), house(6L, "3 Pine Rd")));

        House moved = house(5L, "9 Elm St");
        moved.setPrice(300000L);
        // The id 5 is already stored, so this save replaces that row's address and price instead
        // of adding a second house 5.
        houses.saveHouse(moved);

        House back = houses.getHouse(5L).toBlocking().value();
        assertEquals("9 Elm St", back.getAddress());
        assertEquals(300000L, back.getPrice());
        // still one of mine: saveHouse keeps the synced mark of a stored house of mine
        assertTrue(back.getSynced());
        // Replacing house 5 keeps it first, so the order of mine stays 5, 6.
        assertEquals(Arrays.asList(5L, 6L), ids(houses.findMyHouses().toBlocking().value()));

        // await() blocks until the archive completes, so the read below already sees the house
        // gone.
        houses.archive(5L).await();
        try {
            houses.getHouse(5L).toBlocking().value();
            fail("the house was deleted");
        } catch (NoSuchElementException expected) {
            // the local source reports a missing house as an error
        }
        assertEquals(Arrays.asList(6L), ids(houses.findMyHouses().toBlocking().value()));
    }

    @Test
    public void savingRoomsReplacesTheStoredOnes() {
        LocalHouseSource houses = new LocalHouseSource();
        houses.open(context);
        houses.saveRooms(Arrays.asList(new Room(1L, "Kitchen", 1, null, null), new Room(2L, "Bath", 2, null, null)));
        // The second save replaces the whole stored set rather than merging into it, so only
        // Garage with id 3 remains.
        houses.saveRooms(Arrays.asList(new Room(3L, "Garage", 1, null, null)));

        List<Room> rooms = houses.getRooms().toBlocking().value();
        assertEquals(1, rooms.size());
        // getRoom answers directly rather than through Rx, so it reads whatever the last saveRooms
        // left in the store.
        assertEquals("Garage", houses.getRoom(3L).getTitleValue());
    }

    @Test
    public void removesANoteFromATourFeedback() {
        ToursLocalDataSource tours = new ToursLocalDataSource();
        tours.open(context);
        HouseTour tour = new HouseTour();
        tour.setId(40L);
        tour.setHouse(house(5L, "1 Elm St"));
        RealmList<Note> notes = new RealmList<>(Arrays.asList(
                new Note(11L, 2L, null, null, "Big windows"), new Note(12L, 2L, null, null, "Dark hall")));
        RealmList<RoomFeedback> rooms = new RealmList<>();
        rooms.add(new RoomFeedback(2L, null, new RealmList<>(), notes, null));
        tour.setFeedbacks(new RealmList<>(Arrays.asList(new Feedback(3L, "liked", rooms, null))));
        // The whole object graph is saved in one call: the house, the feedback, its room feedback
        // and both notes.
        tours.saveTour(tour);

        // Note 12 is removed from feedback 3 in the store, and the changed feedback comes back
        // with only note 11.
        Feedback changed = tours.removeNote(3L, 12L).toBlocking().value();
        assertEquals(Arrays.asList("Big windows"), texts(changed));

        // Reading the tour again shows that the removal was stored and that the nested house
        // survived the change.
        HouseTour back = tours.getTour(40L).toBlocking().value();
        assertEquals("1 Elm St", back.getHouse().getAddress());
        assertEquals(Arrays.asList("Big windows"), texts(back.getFeedbacks().get(0)));
        // the store took a copy of the tour, so the caller's objects keep both notes
        assertEquals(2, notes.size());

        try {
            // An unknown tour id fails with IllegalArgumentException, while LocalHouseSource
            // reports a missing house with NoSuchElementException.
            tours.getTour(41L).toBlocking().value();
            fail("no such tour");
        } catch (IllegalArgumentException expected) {
            // ToursRepository falls back to the server on this error
        }
    }

    private static User user(long id, String name) {
        User user = new User();
        user.setId(id);
        user.setFullName(name);
        user.setEmail(name.replace(' ', '.') + "@example.com");
        return user;
    }

    private static House house(long id, String address) {
        House house = new House();
        house.setId(id);
        house.setAddress(address);
        return house;
    }

    /**
     * List order is kept, so comparing with range or Arrays.asList also checks the order in which
     * the source returned houses.
     */
    private static List<Long> ids(List<? extends House> houses) {
        List<Long> ids = new ArrayList<>();
        for (House house : houses) {
            ids.add(house.getId());
        }
        return ids;
    }

    /**
     * Both ends are inclusive, so range(16, 20) gives five ids.
     */
    private static List<Long> range(long from, long to) {
        List<Long> ids = new ArrayList<>();
        for (long id = from; id <= to; id++) {
            ids.add(id);
        }
        return ids;
    }

    /**
     * Notes are flattened across every room feedback in list order, so the result holds one text
     * per stored note.
     */
    private static List<String> texts(Feedback feedback) {
        List<String> texts = new ArrayList<>();
        for (RoomFeedback room : feedback.getRoomFeedbacks()) {
            for (Note note : room.getNotesValue()) {
                texts.add(note.getText());
            }
        }
        return texts;
    }
}
