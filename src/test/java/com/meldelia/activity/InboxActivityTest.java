/*
 * Covers the inbox opened from home's drawer and the screen that adds members to a group, with
 * Alice signed in to company 5021. Each test gets a new server. inbox signs in and opens the
 * screen. rows polls the RecyclerView until it holds the expected number of rows, then reads their
 * names. group hands back the live group object from the store, so a test can change the server's
 * data between requests and then check what the app sent. The static AppConstant.ACTION and
 * conversion_id are cleared before each test because userList asserts the values a group tap
 * writes there.
 */
package com.meldelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meldelia.R;
import com.meldelia.Served;
import com.meldelia.constants.AppConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * The drawer's inbox (recent chats and contacts) and adding members to a group, signed in as Alice.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {

    @Before
    public void setUp() throws Exception {
        Served.start();
        Served.company("5021");
        // Cleared so that a value left over from earlier cannot satisfy the asserts in userList.
        AppConstant.ACTION = "";
        AppConstant.conversion_id = "";
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void inboxListsGroupsAndContacts() throws Exception {
        InboxActivity inbox = inbox();
        // Tab 0 lists Alice's groups and tab 1 her contacts, in the order the server sends them.
        assertEquals(Arrays.asList("Demo Solar Team", "Alice and Sam"), rows(inbox, 2));
        ((TabLayout) inbox.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals(Arrays.asList("Bob Brown", "Carol Clark", "Dave Diaz", "Sam Seller", "Rita Rep"), rows(inbox, 5));
    }

    @Test
    public void groupRowAddsSelectedMembers() throws Exception {
        UserListActivity users = userList(inbox());
        // Only users who are not yet members of group 1 are offered (its seeded members are 101,
        // 102 and 201).
        assertEquals(Arrays.asList("Carol Clark", "Dave Diaz", "Rita Rep"), rows(users, 3));
        users.findViewById(R.id.textRight).performClick();
        // Done with nothing selected gives a toast, sends nothing and leaves the screen open.
        assertEquals(users.getString(R.string.please_select_user), ShadowToast.getTextOfLatestToast());

        list(users).getChildAt(0).performClick();
        users.findViewById(R.id.textRight).performClick();
        Served.await(users::isFinishing);
        // Picking the first row and pressing Done appends "103" to the group's members on the
        // server, after which the screen finishes.
        assertEquals(members("101", "102", "201", "103"), group("1").get("members"));
    }

    @Test
    public void contactsListEveryoneAfterAGroupWasOpened() throws Exception {
        InboxActivity inbox = inbox();
        // Going back from the member picker must not narrow the contacts tab: all five users are
        // still listed.
        userList(inbox).findViewById(R.id.imgBack).performClick();
        ((TabLayout) inbox.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertEquals(Arrays.asList("Bob Brown", "Carol Clark", "Dave Diaz", "Sam Seller", "Rita Rep"), rows(inbox, 5));
    }

    @Test
    public void secondDoneAfterFailedAddSendsTheIdsOnce() throws Exception {
        UserListActivity users = userList(inbox());
        rows(users, 3);
        list(users).getChildAt(0).performClick();
        JsonObject group = group("1");
        // Renaming the group's id in the store makes the server answer "Group not found" to the
        // first Done.
        group.addProperty("grp_id", "9");
        users.findViewById(R.id.textRight).performClick();
        Served.await(() -> "Group not found".equals(ShadowToast.getTextOfLatestToast()));

        group.addProperty("grp_id", "1");
        users.findViewById(R.id.textRight).performClick();
        Served.await(users::isFinishing);
        // After the id is restored, a second Done must leave 103 in the list exactly once, with no
        // duplicate from the failed try.
        assertEquals(members("101", "102", "201", "103"), group.get("members"));
    }

    @Test
    public void recentChatsFilterByNameRefreshAndShowNone() throws Exception {
        InboxActivity inbox = inbox();
        rows(inbox, 2);
        ((EditText) inbox.findViewById(R.id.edt_search)).setText("SAM");
        assertEquals(Arrays.asList("Alice and Sam"), rows(inbox, 1));
        ((EditText) inbox.findViewById(R.id.edt_search)).setText("nothing");
        assertNone(inbox, R.string.no_recent_chat);

        // With Alice (101) taken out of group 1, a refresh must list only group 2. The listener is
        // read from the SwipeRefreshLayout field because no swipe gesture is made.
        group("1").getAsJsonArray("members").remove(new JsonPrimitive("101"));
        SwipeRefreshLayout swipe = inbox.findViewById(R.id.swiperefresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertEquals(Arrays.asList("Alice and Sam"), rows(inbox, 1));
        assertFalse(swipe.isRefreshing());

        group("2").getAsJsonArray("members").remove(new JsonPrimitive("101"));
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Once Alice is in no group, the refresh must end, show the no_recent_chat view and hide
        // the search bar.
        Served.await(() -> !swipe.isRefreshing());
        assertNone(inbox, R.string.no_recent_chat);
        assertEquals(View.GONE, inbox.findViewById(R.id.rel_search).getVisibility());
    }

    @Test
    public void contactsFilterByNameAndShowNone() throws Exception {
        InboxActivity inbox = inbox();
        TabLayout tabs = inbox.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        rows(inbox, 5);
        ((EditText) inbox.findViewById(R.id.edt_search)).setText("r");
        assertEquals(Arrays.asList("Bob Brown", "Carol Clark", "Sam Seller", "Rita Rep"), rows(inbox, 4));
        ((EditText) inbox.findViewById(R.id.edt_search)).setText("rep");
        assertEquals(Arrays.asList("Rita Rep"), rows(inbox, 1));

        // Every user except Alice (101) is removed; switching tabs away and back makes the screen
        // fetch contacts again and show the no_contacts view.
        StubServer.store().getAsJsonArray("users").asList().removeIf(u -> !u.getAsJsonObject().get("user_id").getAsString().equals("101"));
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        Served.await(() -> inbox.findViewById(R.id.rel_no_record).getVisibility() == View.VISIBLE);
        assertNone(inbox, R.string.no_contacts);
    }

    /** Signs Alice in as the login screen does, then opens the inbox from home's drawer. */
    private static InboxActivity inbox() throws Exception {
        MainActivity main = Served.launch(Served.signIn("5021", "alice@demosolar.test", "alice123"));
        ((ListView) main.findViewById(R.id.lv_drawer)).performItemClick(null, 6, 6);
        // The drawer tap at position 6 starts the inbox, which is then built by its intent.
        return Served.launch(Served.next(main));
    }

    /** Taps the first group row ("Demo Solar Team") and opens the screen it starts. */
    private static UserListActivity userList(InboxActivity inbox) throws Exception {
        // Waits for the rows first, so that child 0 exists when it is tapped.
        rows(inbox, 2);
        list(inbox).getChildAt(0).performClick();
        // Tapping a group row stores its id and the group-chat action in these statics before the
        // next screen starts.
        assertEquals("1", AppConstant.conversion_id);
        assertEquals(AppConstant.GROUP_CHAT, AppConstant.ACTION);
        return Served.launch(Served.next(inbox));
    }

    private static RecyclerView list(Activity activity) {
        // RecyclerView creates row views only during layout, so each call forces a 1080×1920 pass;
        // getChildCount then counts the rows that fit, and up to five fit here.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Waits until the shown list has the count of rows, and gives their names. */
    private static List<String> rows(Activity activity, int count) {
        // list is called inside the condition, so every poll lays the view out again and picks up
        // rows bound since the last one.
        Served.await(() -> activity.findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE && list(activity).getChildCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = list(activity).getChildAt(i);
            // A row is either a TextView itself or a group whose first child holds the name.
            names.add(((TextView) (row instanceof TextView ? row : ((ViewGroup) row).getChildAt(0))).getText().toString());
        }
        return names;
    }

    private static void assertNone(Activity activity, int text) {
        // The empty state must show rel_no_record with the given text and hide the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_no_record).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(activity.getString(text), ((TextView) activity.findViewById(R.id.tv_nochat)).getText().toString());
    }

    private static JsonObject group(String id) {
        for (JsonElement g : StubServer.store().getAsJsonArray("groups")) {
            // Returns the store's own object, so edits made by a test reach the server's next
            // reply.
            if (g.getAsJsonObject().get("grp_id").getAsString().equals(id)) return g.getAsJsonObject();
        }
        throw new AssertionError("no group " + id);
    }

    private static JsonArray members(String... ids) {
        // Builds a JsonArray of string primitives. JsonArray.equals compares elements in order, so
        // the assertions also check where 103 was placed.
        JsonArray members = new JsonArray();
        for (String id : ids) members.add(id);
        return members;
    }
}
