package com.ll.llgame.module.search;

import static com.ll.llgame.Screens.findShownText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.quanquanyouxi.apk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.LocalServer;
import stub.server.StandIn;

/** A keyword typed in the search screen and searched shows the matching game of the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void typedKeywordShowsTheGameRow() throws Exception {
        // Counts polling rounds: 200 rounds of at least 20 ms give the search about four seconds.
        int tries = 0;
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search_input);
        input.requestFocus();
        input.setText("赛道");
        activity.findViewById(R.id.search_button).performClick();
        View list = activity.findViewById(R.id.search_list);
        do {
            // The sleep gives the server thread time to answer, and idling the main looper then
            // runs the posted work that fills the list.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (findShownText(list, "极速赛道") == null && ++tries < 200);
        assertNotNull("the row of 极速赛道 shows", findShownText(list, "极速赛道"));
        // A game that does not match the keyword must stay out of the results.
        assertNull("no other game", findShownText(list, "星海远征"));
    }
}
