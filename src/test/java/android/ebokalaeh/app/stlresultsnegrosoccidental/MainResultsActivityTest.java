/*
 * Drives the whole results activity under Robolectric in three setups: a local HTTP server that
 * serves stubs/server/data on the port taken from the app's sync URL, no server at all, or a
 * socket that sends a broken reply. Each test starts the activity through start(), switches
 * screens through select(), and then reads the home text, the results table, toasts and the ad
 * log. Expected draws are read from the same files the server sends, so the assertions follow the
 * data instead of fixed values. The @After method closes whichever server a test opened.
 */
package android.ebokalaeh.app.stlresultsnegrosoccidental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.DataServer;

/**
 * Start, sync, refresh and ads, with the data server stand-in serving stubs/server/data or not.
 */
@RunWith(RobolectricTestRunner.class)
public class MainResultsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by serve() and stopped after each test; it stays null while nothing serves.
     */
    private HttpServer server;
    /**
     * Set by serveBrokenReply(); closing it also makes a thread still waiting in accept() fail and
     * end.
     */
    private ServerSocket brokenServer;

    /**
     * Both servers bind the sync URL's port, so each must be released before the next test opens
     * one; stop(0) does not wait for open exchanges.
     */
    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        if (brokenServer != null) {
            brokenServer.close();
        }
    }

    @Test
    public void startSyncsFromTheServerAndShowsItsLastDraw() throws Exception {
        // Serving before the activity starts lets the sync at start reach the server.
        serve();
        MainResultsActivity activity = start();

        assertEquals(context.getString(R.string.msg_sync_completed), ShadowToast.getTextOfLatestToast());
        // The expected text is the last entry of the served file, joined the way the home screen
        // lists a draw.
        assertTrue(homeText(activity).contains(balls(last(served(R.string.json_file)))));
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals(5, navigation.getMenu().size());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void startWithoutServerShowsTheBundledLastDraw() throws Exception {
        // Nothing listens on the port, so the sync at start fails.
        MainResultsActivity activity = start();

        assertEquals(context.getString(R.string.msg_unable_to_connect), ShadowToast.getTextOfLatestToast());
        // The expected draw comes from the copy of json_file packed in the app's assets.
        String bundled = new String(context.getAssets().open(context.getString(R.string.json_file)).readAllBytes());
        assertTrue(homeText(activity).contains(balls(last(new JSONArray(bundled)))));
    }

    @Test
    public void refreshShowsTheServedLatestTableOrKeepsTheScreen() throws Exception {
        MainResultsActivity activity = start();
        Fragment home = currentFragment(activity);

        select(activity, R.id.navigation_refresh);
        assertEquals(context.getString(R.string.msg_unable_to_connect), ShadowToast.getTextOfLatestToast());
        // The same fragment instance must still be shown, so a failed refresh replaces nothing.
        assertEquals(home, currentFragment(activity));

        // Serving only now makes the second refresh the one that can fetch.
        serve();
        select(activity, R.id.navigation_refresh);
        JSONArray served = served(R.string.json_file);
        List<String> rows = TablesTest.firstBalls(activity);
        assertEquals(context.getString(R.string.header_first), rows.get(0));
        // One header row comes before the draws, so a file of 10 draws gives 11 rows.
        assertEquals(served.length() + 1, rows.size());
        for (int i = 0; i < served.length(); i++) {
            assertEquals(served.getJSONObject(i).getString("one"), rows.get(i + 1));
        }
        // An interstitial at start and another after the refresh.
        assertEquals(2, adLogs().stream().filter("Ad showed fullscreen content."::equals).count());
    }

    @Test
    public void refreshThatBreaksOffOrStallsKeepsTheLastCompleteFile() throws Exception {
        serve();
        MainResultsActivity activity = start();
        // A complete file has now been stored. The server is stopped and nulled so that stopServer
        // skips it and its port is free for the broken replies.
        server.stop(0);
        server = null;
        String lastDraw = balls(last(served(R.string.json_file)));

        // A reply that breaks off mid-chunk must not replace the stored file, so home must still
        // show the draw from the first sync.
        serveBrokenReply(false);
        select(activity, R.id.navigation_refresh);
        select(activity, R.id.navigation_home);
        assertTrue(homeText(activity).contains(lastDraw));

        // The port must be free again before a second ServerSocket can bind it.
        brokenServer.close();
        serveBrokenReply(true);
        long begin = System.nanoTime();
        select(activity, R.id.navigation_refresh);
        // 20_000_000_000 ns is 20 s, below the 30 s read timeout of the stalling thread, so this
        // passes only if the app abandons the stalled read by itself.
        assertTrue(System.nanoTime() - begin < 20_000_000_000L);
        assertEquals(context.getString(R.string.msg_unable_to_connect), ShadowToast.getTextOfLatestToast());
        select(activity, R.id.navigation_home);
        assertTrue(homeText(activity).contains(lastDraw));
    }

    @Test
    public void startLoadsAndShowsAnInterstitialThenClearsIt() {
        MainResultsActivity activity = start();

        // The whole log is compared in order; the first three entries are the callbacks that
        // InterstitialAd.show fires one after another.
        assertEquals(List.of("Ad showed fullscreen content.", "Ad recorded an impression.",
                "Ad dismissed fullscreen content.", "onAdLoaded"), adLogs());
        // After dismissal the activity's ad field must be cleared.
        assertNull(activity.mInterstitialAd);
    }

    static MainResultsActivity start() {
        // setup() takes the activity from creation to resumed. Idling the main looper then runs
        // posted work, such as the load that InterstitialAd.load posts, so that toasts and ad logs
        // exist before any assertion.
        MainResultsActivity activity = Robolectric.buildActivity(MainResultsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void select(MainResultsActivity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        // Setting the item fires the bottom navigation listener as a tap would; idling lets the
        // work it posts finish.
        ShadowLooper.idleMainLooper();
    }

    static Fragment currentFragment(MainResultsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String homeText(MainResultsActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtResults)).getText().toString();
    }

    private void serve() throws Exception {
        // Serves each file of the folder under its own name, so the app's request for json_file
        // gets that file.
        server = DataServer.start(port(), new File("stubs/server/data"));
    }

    /**
     * Answers one request with the start of a chunked reply, then drops the connection, or stalls
     * until the app gives up or half a minute has passed.
     */
    private void serveBrokenReply(final boolean stall) throws Exception {
        // This binds the sync URL's port, so the app's next fetch reaches this socket.
        brokenServer = new ServerSocket(port());
        new Thread(() -> {
            try (Socket client = brokenServer.accept()) {
                client.setSoTimeout(30_000);
                // The request is read first, up to 8192 bytes, so the app has finished sending
                // before any answer comes.
                client.getInputStream().read(new byte[8192]);
                // The reply announces a chunk of 0x40, that is 64 bytes, but sends only the
                // opening of a JSON array, so the body can never be complete.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n40\r\n[{\"drawDate\": ".getBytes());
                if (stall) {
                    // This blocks until the app closes the connection, or for at most 30 s because
                    // of the timeout set above.
                    client.getInputStream().read();
                }
            } catch (Exception e) {
                // the app gave up or the test closed the server
            }
        }).start();
    }

    private int port() throws Exception {
        // The port comes from the sync URL string, so every test server binds wherever the app
        // connects.
        return new URL(context.getString(R.string.sync_stlresults_url)).getPort();
    }

    private JSONArray served(int fileName) throws Exception {
        // Reads the same file the server returns for the name held in the given string resource.
        return new JSONArray(Files.readString(new File("stubs/server/data", context.getString(fileName)).toPath()));
    }

    private static JSONObject last(JSONArray draws) throws Exception {
        // An empty array would make this index -1 and throw.
        return draws.getJSONObject(draws.length() - 1);
    }

    private static String balls(JSONObject draw) throws Exception {
        // Joins the three balls with single spaces, for example "05*18 15*17 38*38".
        return draw.getString("one") + " " + draw.getString("two") + " " + draw.getString("three");
    }

    private static List<String> adLogs() {
        List<String> messages = new ArrayList<>();
        // Messages are kept in the order they were logged under the ad manager's tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("STLResultsAdManager")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
