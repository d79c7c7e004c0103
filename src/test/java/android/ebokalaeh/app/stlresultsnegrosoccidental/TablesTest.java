/*
 * Checks the search, the latest and previous tables, the number counter and the Home item against
 * two small draw files that are written into the app's files folder before each start. Nothing
 * serves the sync URL, so the activity works from these files. A test can rewrite a file later to
 * see what the next search or counter shows. Screens are switched and read with helpers shared
 * from MainResultsActivityTest, and that class in turn uses firstBalls to read the results table.
 */
package android.ebokalaeh.app.stlresultsnegrosoccidental;

import static android.ebokalaeh.app.stlresultsnegrosoccidental.MainResultsActivityTest.currentFragment;
import static android.ebokalaeh.app.stlresultsnegrosoccidental.MainResultsActivityTest.homeText;
import static android.ebokalaeh.app.stlresultsnegrosoccidental.MainResultsActivityTest.select;
import static android.ebokalaeh.app.stlresultsnegrosoccidental.MainResultsActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Search, the result tables, the counter and the Home item, on draw files written into the app's
 * files with nothing serving.
 */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MainResultsActivity activity;

    @Before
    public void startOnWrittenFiles() throws Exception {
        // The first balls of the previous file are 17*05 and 17*20.
        write(R.string.json_file_previous, "[{\"drawDate\": \"11-29-2026\", \"one\": \"17*05\", \"two\": \"01*02\", \"three\": \"03*04\"},"
                + "{\"drawDate\": \"11-30-2026\", \"one\": \"17*20\", \"two\": \"21*22\", \"three\": \"23*24\"}]");
        // Counting only this latest file gives 05 three times (05*17, 05*17, 05*18), 17 three
        // times, 07 once, and 38 twice because 38*38 holds it twice.
        write(R.string.json_file, "[{\"drawDate\": \"12-01-2026\", \"one\": \"05*17\", \"two\": \"05*17\", \"three\": \"07*12\"},"
                + "{\"drawDate\": \"12-02-2026\", \"one\": \"05*18\", \"two\": \"15*17\", \"three\": \"38*38\"}]");
        // Starting after the writes makes the activity load these files; the home screen then
        // shows the last draw, 05*18 15*17 38*38.
        activity = start();
    }

    @Test
    public void searchTwoNumbersFindsThePairInEitherOrderOncePerDraw() {
        search("05", "17");
        // The previous file's match comes first. The draw 05*17 / 05*17 has the pair in two balls
        // but gives only one row.
        assertEquals(List.of(context.getString(R.string.header_first), "17*05", "05*17"), firstBalls(activity));
    }

    @Test
    public void searchOneNumberPadsASingleDigit() {
        search("7", "");
        // "7" is padded to "07" and matches 07*12 only, not 17 or 15*17, so numbers are compared
        // whole. The row shows that draw's first ball.
        assertEquals(List.of(context.getString(R.string.header_first), "05*17"), firstBalls(activity));
    }

    @Test
    public void searchPassesOverAMissingBall() throws Exception {
        // The file is rewritten after start, and the result follows the new content, so the search
        // reads the file when it runs.
        write(R.string.json_file, "[{\"drawDate\": \"12-01-2026\", \"one\": \"01*02\", \"three\": \"05*17\"}]");
        search("05", "17");
        // The draw with no "two" key is still searched and matches on its third ball, 05*17.
        assertEquals(List.of(context.getString(R.string.header_first), "17*05", "01*02"), firstBalls(activity));
    }

    @Test
    public void anUnreadableLatestFileCountsNothingAndAddsNothingToASearch() throws Exception {
        select(activity, R.id.navigation_latest_results);
        // The truncated JSON cannot be parsed.
        write(R.string.json_file, "[{\"drawDate\": \"12-01-2026\", \"one\": \"05*");
        select(activity, R.id.navigation_counter);
        RecyclerView list = activity.findViewById(R.id.listCounter);
        MyCounterRecyclerViewAdapter adapter = (MyCounterRecyclerViewAdapter) list.getAdapter();
        MyCounterRecyclerViewAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Position 0 is the header row, so position n holds number n, and position 5 is 05.
        adapter.bindViewHolder(holder, 5);
        assertEquals("05=0", holder.mNumber.getText() + "=" + holder.mCounter.getText());

        select(activity, R.id.navigation_home);
        search("05", "17");
        // Only the previous file's match is left.
        assertEquals(List.of(context.getString(R.string.header_first), "17*05"), firstBalls(activity));
    }

    @Test
    public void searchRejectsEmptyFieldsAndNumbersAbove38() {
        Fragment home = currentFragment(activity);
        search("", "");
        assertEquals(context.getString(R.string.msg_empty_search), ShadowToast.getTextOfLatestToast());
        // 12 is allowed, but 39 is over the limit and rejects the search.
        search("12", "39");
        assertEquals(context.getString(R.string.msg_max_number_exceeded), ShadowToast.getTextOfLatestToast());
        // Neither rejected search may leave the home fragment.
        assertEquals(home, currentFragment(activity));
    }

    @Test
    public void latestAndPreviousShowTheirFilesInOrderUnderOneHeader() {
        String header = context.getString(R.string.header_first);
        select(activity, R.id.navigation_latest_results);
        // The header row comes first, then each draw in file order.
        assertEquals(List.of(header, "05*17", "05*18"), firstBalls(activity));
        select(activity, R.id.navigation_previous_results);
        assertEquals(List.of(header, "17*05", "17*20"), firstBalls(activity));
    }

    @Test
    public void counterCountsBothNumbersOfEachBallAndTintsByCount() {
        select(activity, R.id.navigation_counter);
        RecyclerView list = activity.findViewById(R.id.listCounter);
        MyCounterRecyclerViewAdapter adapter = (MyCounterRecyclerViewAdapter) list.getAdapter();
        // One header row plus the numbers 01 to 38.
        assertEquals(39, adapter.getItemCount());

        List<String> rows = new ArrayList<>();
        MyCounterRecyclerViewAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        for (int position : new int[] {0, 1, 5, 7, 17, 38}) {
            adapter.bindViewHolder(holder, position);
            rows.add(holder.mNumber.getText() + "=" + holder.mCounter.getText());
        }
        // 01 appears only in the previous file and counts 0, so the counter reads the latest file
        // alone.
        assertEquals(List.of("Counter=Value", "01=0", "05=3", "07=1", "17=3", "38=2"), rows);

        adapter.bindViewHolder(holder, 5);
        // Row 05, with a count of 3, is tinted magenta.
        assertEquals(Color.MAGENTA, ((ColorDrawable) holder.mNumber.getBackground()).getColor());
    }

    @Test
    public void homeItemGoesBackToTheLatestDraw() {
        select(activity, R.id.navigation_latest_results);
        select(activity, R.id.navigation_home);
        assertTrue(currentFragment(activity) instanceof HomeFragment);
        // This is the last draw of the latest file.
        assertTrue(homeText(activity).contains("05*18 15*17 38*38"));
    }

    /** The first ball of each row of the results table, as the adapter binds it. */
    static List<String> firstBalls(MainResultsActivity activity) {
        // A single holder is rebound for each position, so rows are read without laying out the
        // list; row 0 holds the header text.
        RecyclerView list = activity.findViewById(R.id.list);
        MyItemRecyclerViewAdapter adapter = (MyItemRecyclerViewAdapter) list.getAdapter();
        MyItemRecyclerViewAdapter.ViewHolder holder = adapter.createViewHolder(list, 0);
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            adapter.bindViewHolder(holder, position);
            rows.add(holder.mfirstBallView.getText().toString());
        }
        return rows;
    }

    private void search(String first, String second) {
        ((EditText) activity.findViewById(R.id.editSearch1)).setText(first);
        ((EditText) activity.findViewById(R.id.editSearch2)).setText(second);
        // Clicking runs the same listener a tap would, and idling lets the work it posts finish.
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void write(int fileName, String draws) throws Exception {
        // This replaces any earlier content of the file named by the string resource, inside the
        // app's files folder.
        Files.writeString(new File(context.getFilesDir(), context.getString(fileName)).toPath(), draws);
    }
}
