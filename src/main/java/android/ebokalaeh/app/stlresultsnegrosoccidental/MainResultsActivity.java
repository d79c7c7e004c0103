/*
 * Downloads two JSON files of draw results, parses them into shared static lists and swaps the
 * fragments that display them. onCreate syncs both files, shows the home fragment, and starts
 * banner and interstitial ads; after that the bottom navigation picks a fragment. Each init method
 * reloads a file into resultAll and displayResults before adding a header row at index 0. Reading
 * prefers a downloaded copy in app storage over the bundled asset. HomeFragment calls
 * searchResults, which merges both files, filters them and shows the matches in a result table.
 */
package android.ebokalaeh.app.stlresultsnegrosoccidental;

import android.ebokalaeh.app.stlresultsnegrosoccidental.pojo.STLResult;
import android.ebokalaeh.app.stlresultsnegrosoccidental.pojo.STLResultCounter;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.JsonReader;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainResultsActivity extends AppCompatActivity implements NavigationBarView.OnItemSelectedListener {

    private static final String TAG = "STLResultsAdManager";
    /**
     * Last parsed list; after each read it is the same list as displayResults, so a change to one
     * shows in the other until displayResults is reassigned.
     */
    public static List<STLResult> resultAll;
    /**
     * List handed on for display: the parsed list, or a separate filtered list after a search;
     * index 0 receives the header row.
     */
    public static List<STLResult> displayResults;
    /**
     * Per-number counts built by initCounterFragment, with the header row first.
     */
    public static List<STLResultCounter> resultCounters;
    private AdView mAdView;
    private AdRequest adRequest;
    /**
     * Null until an interstitial loads and set back to null after it is dismissed or fails to
     * show, so displayInterstitial does nothing until another ad loads.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stlresults);

        // Runs before the first fragment so the home screen reads the fresh download; if it fails,
        // the earlier download or the bundled asset is read instead.
        syncDataFromURL(getString(R.string.sync_stlresults_url),getString(R.string.json_file),
                        getString(R.string.sync_stlresults_previous_url), getString(R.string.json_file_previous));

        loadFragment(initHomeFragment());

        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnItemSelectedListener(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The same request is reused for the banner and for every interstitial load.
        adRequest = new AdRequest.Builder().build();
		mAdView = findViewById(R.id.adView);
		mAdView.loadAd(adRequest);

        loadInterstitial();
    }

    private void loadInterstitial(){
        // The ad is shown as soon as it loads, so each call that loads successfully leads to one
        // full-screen ad.
        InterstitialAd.load(this, getString(R.string.ad_id_interstitial_stlresultsnegrosoccidental), adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                            Log.d(TAG, "Ad was clicked.");
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            Log.d(TAG, "Ad dismissed fullscreen content.");
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            Log.e(TAG, "Ad failed to show fullscreen content.");
                            mInterstitialAd = null;
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                            Log.d(TAG, "Ad recorded an impression.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                            Log.d(TAG, "Ad showed fullscreen content.");
                        }
                    });
                    displayInterstitial();
                    Log.i(TAG, "onAdLoaded");
                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.d(TAG, loadAdError.toString());
                    mInterstitialAd = null;
                }
            });
    }

    public void displayInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = null;
        // Previous and latest results force a reload, so the header added on an earlier visit is
        // gone from the new list before another one is inserted.
        if ( item.getItemId() == R.id.navigation_previous_results ){
            fragment = initPreviousResultFragment(true);
        } else if ( item.getItemId() == R.id.navigation_latest_results ){
            fragment = initLatestResultFragment(true);
        } else if ( item.getItemId() == R.id.navigation_counter ){
            fragment = initCounterFragment();
        } else if ( item.getItemId() == R.id.navigation_refresh ){
            // Refresh shows the latest results only when both downloads succeed; otherwise
            // fragment stays null, loadFragment returns false and the item is not shown as
            // selected.
            final boolean syncStatus = syncDataFromURL(getString(R.string.sync_stlresults_url),getString(R.string.json_file),
                    getString(R.string.sync_stlresults_previous_url), getString(R.string.json_file_previous));
            if( syncStatus ) {
                fragment = initLatestResultFragment(true);
                loadInterstitial();
            }
        } else{
            //default
            fragment = initHomeFragment();
        }
        return loadFragment(fragment);
    }

    /**
     * Passes the display text of the last draw in the latest file; null is passed when that file
     * is empty or unreadable.
     */
    private Fragment initHomeFragment(){
        String latestResult = readJSONLastResult();
        Bundle bundle = new Bundle();
        bundle.putString("result", latestResult);

        Fragment fragment = new HomeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private Fragment initLatestResultFragment(final boolean forceRead){
        // The header goes into the shared list right after the reload; the banner is also reloaded
        // each time this tab opens or a refresh succeeds.
        readJSONResultsLatest(forceRead);
        insertResultsHeader();
        mAdView.loadAd(new AdRequest.Builder().build());

        return new ResultTableFragment();
    }

    /**
     * Same as the latest tab but reads the previous file and leaves the banner alone.
     */
    private Fragment initPreviousResultFragment(final boolean forceRead){
        readJSONResultsPrevious(forceRead);
        insertResultsHeader();

        return new ResultTableFragment();
    }

    private Fragment initCounterFragment(){
        // The forced reload gives a list without a header row, so the header labels are never
        // tallied as numbers.
        readJSONResultsLatest(true);
        HashMap<String, Integer> resultCounter = new HashMap<>();
        // Each ball value holds two numbers and both are tallied, so a draw with all three balls
        // adds six counts.
        for (STLResult result : displayResults) {
            if ( result.getFirstBall()!=null && !result.getFirstBall().isEmpty() ){
                updateCounters(resultCounter,result.getFirstBall());
            }
            if ( result.getSecondBall()!=null && !result.getSecondBall().isEmpty() ){
                updateCounters(resultCounter,result.getSecondBall());
            }
            if ( result.getThirdBall()!=null && !result.getThirdBall().isEmpty() ){
                updateCounters(resultCounter,result.getThirdBall());
            }
        }

        resultCounters = new ArrayList<>();
        int maxNumber = Integer.parseInt(getString(R.string.max_number));
        // Every number from 1 to max_number gets a row even if never drawn, and tallied keys
        // outside that range are dropped; numbers below 10 are padded to the stored form, e.g. 7
        // becomes "07" so it finds the "07" key.
        for (int i=1; i<=maxNumber; i++){
            STLResultCounter counter = new STLResultCounter();

            if (i < 10) {
                counter.setNumber("0"+i);
            }else{
                counter.setNumber(Integer.toString(i));
            }

            if ( resultCounter.get(counter.getNumber()) != null ){
                counter.setCount(resultCounter.get(counter.getNumber()).toString());
            } else {
                counter.setCount("0");
            }
            resultCounters.add(counter);
        }

        insertCounterHeader();

        return new CounterTableFragment();
    }

    /**
     * Splits a ball value on "*" and adds one to the count of each of its first two parts, e.g.
     * "05*12" raises "05" and "12" by one each; parts after the second are not counted.
     */
    private void updateCounters(HashMap<String, Integer> resultCounter, String value){
        String[] splitValue = value.split("\\*");
        if (!resultCounter.containsKey(splitValue[0])) {
            resultCounter.put(splitValue[0], 1);
        } else {
            Integer newValue = resultCounter.get(splitValue[0]) + 1;
            resultCounter.put(splitValue[0], newValue);
        }

        if (!resultCounter.containsKey(splitValue[1])) {
            resultCounter.put(splitValue[1], 1);
        } else {
            Integer newValue = resultCounter.get(splitValue[1]) + 1;
            resultCounter.put(splitValue[1], newValue);
        }
    }

    /**
     * Replaces whatever the container shows; a null fragment changes nothing and returns false,
     * which the navigation listener passes back so the item is not selected.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    /**
     * A file saved by syncJSONFromURL under the same name takes priority over the copy bundled in
     * assets.
     */
    private InputStream openJSONStream(String filename) throws IOException {
        InputStream is;
        System.out.println("FILESDIR :: " + getApplicationContext().getFilesDir());
        File existingFile = new File(getApplicationContext().getFilesDir(), filename);
        if (existingFile.exists()) {
            System.out.println("FILE ALREADY EXISTS..");
            is = new FileInputStream(existingFile);
        } else {
            System.out.println("Using assets folder file...");
            is = getApplicationContext().getAssets().open(filename);
        }
        return is;
    }

    /**
     * Always reloads, so afterwards resultAll holds the latest file without a header; returns the
     * display text of its last element, or null if the list is empty or reading failed.
     */
    private String readJSONLastResult(){
        String result = null;
        try{
            InputStream is = openJSONStream(getString(R.string.json_file));
            readJsonStream(is,true);
            if ( resultAll!=null && !resultAll.isEmpty() ) {
                STLResult lastResult = resultAll.get(resultAll.size() - 1);
                result = lastResult.getResultDisplay();
            }
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Errors are only printed; the lists then keep whatever readJsonStream left in them.
     */
    private void readJSONResultsLatest(final boolean reload){
        try{
            InputStream is = openJSONStream(getString(R.string.json_file));
            readJsonStream(is,reload);
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
    }

    private void readJSONResultsPrevious(final boolean reload){
        try{
            InputStream is = openJSONStream(getString(R.string.json_file_previous));
            readJsonStream(is,reload);
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses only when nothing is cached or reload is true; otherwise the cached list is reused,
     * whichever file it came from. Both fields then share one list, so a header added to
     * displayResults also appears in resultAll. A file that fails to parse leaves both empty.
     */
    private void readJsonStream(final InputStream in, final boolean reload) throws IOException, ParseException {
        if ( resultAll==null || reload==true ) {
            resultAll = new ArrayList<STLResult>();
            displayResults = resultAll;
            try (JsonReader reader = new JsonReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                resultAll = readEventsArray(reader);
            }
        }
        displayResults = resultAll;
    }

    /**
     * Expects the file to be a top-level JSON array of draw objects and keeps them in file order.
     */
    private List<STLResult> readEventsArray(JsonReader reader) throws IOException, ParseException {
        List<STLResult> results = new ArrayList<STLResult>();
        reader.beginArray();
        while (reader.hasNext()) {
            results.add(readEvent(reader));
        }
        reader.endArray();
        return results;
    }

    /**
     * Every value is read with nextString, so each field of a draw object must be a JSON string or
     * number; keys other than the four handled ones are skipped.
     */
    private STLResult readEvent(JsonReader reader) throws IOException, ParseException {
        String key = null;
        String value = null;
        STLResult result = new STLResult();
        reader.beginObject();
        // A drawDate not in month-day-year form throws ParseException, which ends the whole read
        // rather than just this draw.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        while (reader.hasNext()) {
            key = reader.nextName();
            value = reader.nextString();
            switch (key) {
                case "drawDate":
                    result.setDrawDate(sdf.parse(value));
                    break;
                case "one":
                    result.setFirstBall(value);
                    break;
                case "two":
                    result.setSecondBall(value);
                    break;
                case "three":
                    result.setThirdBall(value);
                    break;
                default:
                    // the value of an unknown key has already been consumed above
                    break;
            }
        }
        reader.endObject();
        return result;
    }

	/**
	 * Downloads targetURL into the app's private file named filename and returns whether the final
	 * rename succeeded; any IOException, including the 5000 ms connect or read timeout, returns
	 * false and keeps the earlier file.
	 */
	private boolean syncJSONFromURL(String targetURL, String filename) {
		try {
			// Permits network access on the calling thread, which is the UI thread when called
			// from onCreate or a menu tap, so the screen waits for the download.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			URL targetUrl = new URL(targetURL);
			URLConnection connection = targetUrl.openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			// The download goes to a partial file that replaces any earlier copy only once it is
			// complete, and openJSONStream then prefers it over the asset.
			try (InputStream inputStream = connection.getInputStream();
				 OutputStream outputStream = openFileOutput(filename + ".part", MODE_PRIVATE)) {
				byte[] bytesIn = new byte[8192];
				int read;
				while ((read = inputStream.read(bytesIn)) != -1) {
					outputStream.write(bytesIn, 0, read);
				}
			}

			// The rename's result is the method's result, so a failed rename counts as a failed
			// sync even though the download finished.
			return getFileStreamPath(filename + ".part").renameTo(getFileStreamPath(filename));
		} catch (IOException e) {
			Log.d("syncJSONFromURL", "Error: " + e);
			return false;
		}
	}

    private boolean syncDataFromURL(final String downloadURLLatest,
                                    final String filenameLatest,
                                    final String downloadURLPrevious,
                                    final String filenamePrevious){
        // With && the previous file is fetched only when the latest one succeeded, and a failure
        // of either shows the same failure message.
        final boolean syncOK = syncJSONFromURL(downloadURLLatest,filenameLatest) && syncJSONFromURL(downloadURLPrevious,filenamePrevious);
        if( syncOK ){
            Toast.makeText(getApplicationContext(), R.string.msg_sync_completed, Toast.LENGTH_SHORT).show();
            return true;
        } else{
            Toast.makeText(getApplicationContext(), R.string.msg_unable_to_connect, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Each forced reload replaces resultAll with a new list, so allResults keeps the previous
     * file's draws and then gets the latest file's draws appended after them.
     */
    public void searchResults(final String search1, final String search2){
        readJSONResultsPrevious(true);
        List<STLResult> allResults = resultAll;

        readJSONResultsLatest(true);
        List<STLResult> currentResult = resultAll;
        allResults.addAll(currentResult);

        List<STLResult> filteredResult = new ArrayList<STLResult>();

        // The else-if chain adds a draw only once even when several of its balls match.
        for (STLResult result : allResults) {
            if ( searchFound(result.getFirstBall(),search1,search2) ){
                filteredResult.add(result);
            } else if ( searchFound(result.getSecondBall(),search1,search2) ){
                filteredResult.add(result);
            } else if ( searchFound(result.getThirdBall(),search1,search2) ){
                filteredResult.add(result);
            }
        }
        // The filtered list stands on its own as displayResults, so the header inserted next does
        // not enter resultAll.
        displayResults = filteredResult;
        insertResultsHeader();
        loadFragment(new ResultTableFragment());
    }

    /**
     * With both numbers, a ball matches only as that exact pair in either order, e.g. 05 and 12
     * match "05*12" and "12*05"; with one number, any ball containing that text matches, e.g. 05
     * matches "05*12" and "30*05".
     */
    private boolean searchFound(final String stlValue, final String search1, final String search2){
        boolean searchMatched = false;
        // A draw that lacks this ball matches nothing here.
        if ( stlValue == null ){
            return searchMatched;
        }
        if ( !search1.isEmpty() && !search2.isEmpty() ){
            String finalSearch1 = search1+"*"+search2;
            String finalSearch2 = search2+"*"+search1;
            if ( stlValue.equals(finalSearch1) || stlValue.equals(finalSearch2) ) {
                searchMatched = true;
            }
        } else if ( !search1.isEmpty() ){
            if ( stlValue.contains(search1) ) {
                searchMatched = true;
            }
        } else if ( !search2.isEmpty() ){
            if ( stlValue.contains(search2) ) {
                searchMatched = true;
            }
        }
        return searchMatched;
    }

    private void insertResultsHeader(){
        STLResult resultHeader = new STLResult();
        // The header's date is the current time; MyItemRecyclerViewAdapter formats row 0 as month
        // and year, so the header shows the current month.
        resultHeader.setDrawDate(new Date());
        resultHeader.setFirstBall(getString(R.string.header_first));
        resultHeader.setSecondBall(getString(R.string.header_second));
        resultHeader.setThirdBall(getString(R.string.header_third));
        displayResults.add(0,resultHeader);
    }

    private void insertCounterHeader(){
        STLResultCounter counterHeader = new STLResultCounter();
        counterHeader.setNumber("Counter");
        counterHeader.setCount("Value");
        // Index 0 is where MyCounterRecyclerViewAdapter expects the header, styling it bold and
        // never parsing its count.
        resultCounters.add(0,counterHeader);
    }

}
