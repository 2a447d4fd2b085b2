/*
 * Robolectric tests that drive MainActivity through its list rows, menu and ad flows, and check
 * what it shows, stores in shared preferences, plays and starts. Helpers launch the activity the
 * way the launcher does, build or click rows by position, and idle the main looper so that
 * callbacks posted by the MobileAds class can run. Ad requests are counted from the "load <unit>"
 * lines that MobileAds logs under its tag. Losing the network is simulated by clearing the active
 * network info, which makes every load post a failure instead.
 */
package com.calvarex.oldphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Preference keys for the five locked rows in row order: KEYS[i] is row i's flag, true while
     * the row is locked.
     */
    static final String[] KEYS = {"soundOne", "soundTwo", "soundThree", "soundFour", "soundFive"};
    static final String PKG = "com.calvarex.oldphone";

    @Before
    public void knowTheSounds() {
        // Registers media info for ringtone1 to ringtone25, because ShadowMediaPlayer must know a
        // data source before a player can use it.
        for (int id = 1; id <= 25; id++) {
            int rawId = RuntimeEnvironment.getApplication().getResources().getIdentifier("ringtone" + id, "raw", PKG);
            // A 1500 ms duration with no preparation delay; that length lets the 2000 ms wait in
            // the preview test reach completion.
            ShadowMediaPlayer.addMediaInfo(source(rawId), new ShadowMediaPlayer.MediaInfo(1500, 0));
        }
    }

    /** Starts MainActivity as the launcher does and lets the ads' callbacks arrive. */
    static ActivityController<MainActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(PKG);
        // setup() takes the activity through create, start and resume, and makes it visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs the callbacks posted during setup, such as ad load results, so that ad state is
        // settled before a test acts.
        idle();
        return controller;
    }

    static void idle() {
        // Runs every task that is due now on the paused main looper; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(MainActivity activity, int position) {
        ListView listView = activity.findViewById(R.id.listView);
        // A null convertView makes the adapter build a fresh row from its current state, so each
        // call reflects the latest icons rather than a stale view.
        return listView.getAdapter().getView(position, null, listView);
    }

    static int icon(View row, int imageViewId) {
        // Returns the drawable resource id the ImageView's drawable was created from, so icons
        // compare as R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    static long adLoads(int unitStringId) {
        String unit = RuntimeEnvironment.getApplication().getString(unitStringId);
        // MobileAds.load logs one line per request, whether or not it succeeds; for example, three
        // failed rewarded requests count as 3.
        return ShadowLog.getLogsForTag("MobileAds").stream().filter(log -> log.msg.equals("load " + unit)).count();
    }

    static void noNetwork() {
        // With no active network info, MobileAds.load posts onFailed for every ad unit.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static DataSource source(int rawId) {
        // The same URI form serves as the key for the registered media info and for the
        // data-source assertions in the preview test.
        return DataSource.toDataSource("android.resource://" + PKG + "/" + rawId);
    }

    private static void tapRow(MainActivity activity, int position) {
        ListView listView = activity.findViewById(R.id.listView);
        // Fires the list's item-click listener with the row view and with position as both
        // position and id, as a tap would.
        listView.performItemClick(row(activity, position), position, position);
    }

    private static Intent menu(MainActivity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        // Returns the intent the menu item started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchListsTheSoundsWithTheFirstFiveLocked() {
        MainActivity activity = launch().get();

        List<SoundListItem> data = DataProvider.getData();
        assertEquals(25, data.size());
        assertEquals("OLD PHONE RING", ((TextView) row(activity, 0).findViewById(R.id.SongTtle)).getText().toString());
        for (int i = 0; i < data.size(); i++) {
            View row = row(activity, i);
            assertEquals(data.get(i).getTitle(), ((TextView) row.findViewById(R.id.SongTtle)).getText().toString());
            assertEquals(R.drawable.play_icon, icon(row, R.id.imageView));
            // Rows 0 to 4 show the lock icon and rows 5 to 24 the settings icon.
            assertEquals(i < 5 ? R.drawable.lock_icon : R.drawable.settings_icon, icon(row, R.id.imageView2));
        }
        SharedPreferences prefs = activity.getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        for (String key : KEYS) {
            assertTrue(prefs.getBoolean(key, false));
        }
        // The value 6 is checked as stored after the first launch.
        assertEquals(6, prefs.getInt("prefsFlag", 0));
    }

    @Test
    public void previewPlaysPausesRestartsSwitchesAndStops() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();

        // Position 2 plays ringtone3, because raw names are numbered from 1.
        tapRow(activity, 2);
        MediaPlayer first = activity.ringtoneMediaPlayer;
        assertTrue(first.isPlaying());
        assertEquals(source(R.raw.ringtone3), shadowOf(first).getDataSource());
        assertEquals(R.drawable.pause_icon, icon(row(activity, 2), R.id.imageView));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A second tap on the playing row pauses the same player and switches the icon back to
        // play.
        tapRow(activity, 2);
        assertFalse(first.isPlaying());
        assertEquals(R.drawable.play_icon, icon(row(activity, 2), R.id.imageView));

        tapRow(activity, 2);
        idle();
        assertTrue(first.isPlaying());
        // A third tap resumes from position 0, not from where the player paused.
        assertEquals(0, first.getCurrentPosition());

        tapRow(activity, 6);
        MediaPlayer second = activity.ringtoneMediaPlayer;
        assertNotSame(first, second);
        // Tapping another row releases the old player to END and creates a new one, so only one
        // player exists at a time.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(source(R.raw.ringtone7), shadowOf(second).getDataSource());
        assertEquals(R.drawable.play_icon, icon(row(activity, 2), R.id.imageView));
        assertEquals(R.drawable.pause_icon, icon(row(activity, 6), R.id.imageView));

        // 2000 ms is past the 1500 ms duration, so completion fires and restores the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(second.isPlaying());
        assertEquals(R.drawable.play_icon, icon(row(activity, 6), R.id.imageView));

        tapRow(activity, 6);
        assertTrue(second.isPlaying());
        controller.pause();
        // Pausing the activity releases the player and clears the field.
        assertNull(activity.ringtoneMediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertEquals(R.drawable.play_icon, icon(row(activity, 6), R.id.imageView));
    }

    @Test
    public void menuOpensPolicyStoreDeveloperPageAndShare() {
        MainActivity activity = launch().get();

        assertEquals(Uri.parse("http://privacy.example/privacypolicy/"), menu(activity, R.id.privacy_policy).getData());
        assertEquals(Uri.parse("market://details?id=com.calvarex.oldphone"), menu(activity, R.id.rate_us).getData());
        assertEquals(Uri.parse("https://play.google.com/store/apps/dev?id=" + activity.getString(R.string.google_play_link)),
                menu(activity, R.id.more_apps).getData());

        // Share goes through a chooser that wraps an ACTION_SEND intent, read back from
        // EXTRA_INTENT.
        Intent chooser = menu(activity, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Check out this cool app:", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Check out this cool app: https://play.google.com/store/apps/details?id=com.calvarex.oldphone",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        MainActivity activity = launch().get();
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.calvarex.oldphone");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // Only the web URI resolves, and with checkActivities on, starting the market intent
        // throws, so the started intent must be the web one.
        shadowOf(activity.getApplication()).checkActivities(true);

        assertEquals(web, menu(activity, R.id.rate_us).getData());
    }

    @Test
    public void rewardedAdUnlocksEachLockedRowAndOpensTheChooser() {
        MainActivity activity = launch().get();
        SharedPreferences prefs = activity.getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE);

        row(activity, 0).findViewById(R.id.imageView2).performClick();
        // The negative answer keeps the lock and starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(prefs.getBoolean("soundOne", false));
        assertNull(shadowOf(activity).getNextStartedActivity());

        for (int i = 0; i < 5; i++) {
            long loads = adLoads(R.string.rewarded1);
            row(activity, i).findViewById(R.id.imageView2).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Do you want to watch an ad to get access to the ringtone?", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();

            // The default of true means this passes only if the key was stored as false.
            assertFalse(prefs.getBoolean(KEYS[i], true));
            assertEquals(R.drawable.settings_icon, icon(row(activity, i), R.id.imageView2));
            SoundListItem item = DataProvider.getData().get(i);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(RingtonChoseActivity.class.getName(), chooser.getComponent().getClassName());
            assertEquals(item.getTitle(), chooser.getStringExtra(MainActivity.SONG_TITLE));
            assertEquals(item.getMp3File(), chooser.getStringExtra(MainActivity.SONG_FILENAME));
            // SONG_CURRENT carries the raw resource name, "ringtone" plus the sound id.
            assertEquals("ringtone" + item.getSoundId(), chooser.getStringExtra(MainActivity.SONG_CURRENT));
            // Each unlock requests exactly one new rewarded ad.
            assertEquals(loads + 1, adLoads(R.string.rewarded1));
        }

        // A second launch reads the same preferences, so unlocks persist across activity
        // instances.
        MainActivity again = launch().get();
        for (int i = 0; i < 5; i++) {
            assertEquals(R.drawable.settings_icon, icon(row(again, i), R.id.imageView2));
        }
    }

    @Test
    public void withoutNetworkRewardedAdIsAskedThreeTimesAndATapAsksAgain() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Saved so the network can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        noNetwork();
        MainActivity activity = launch().get();
        idle();
        // Without a network, launch is expected to leave exactly three rewarded requests.
        assertEquals(3, adLoads(R.string.rewarded1));

        row(activity, 0).findViewById(R.id.imageView2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pelase wait ad to be loaded or check internet connection", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.getSharedPreferences(MainActivity.MyPREFERENCES, Context.MODE_PRIVATE).getBoolean("soundOne", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Confirming the wait dialog requests one more rewarded ad but leaves the row locked.
        assertEquals(4, adLoads(R.string.rewarded1));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        row(activity, 0).findViewById(R.id.imageView2).performClick();
        // The idle lets load results posted so far run with the network back, so the next tap
        // finds an ad ready and asks the watch question.
        idle();
        row(activity, 0).findViewById(R.id.imageView2).performClick();
        assertEquals("Do you want to watch an ad to get access to the ringtone?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void openingTheChooserShowsTheInterstitialAndLoadsTheNext() {
        MainActivity activity = launch().get();

        // Row 6 is unlocked, so its settings icon opens the chooser, which is preceded by the
        // interstitial.
        row(activity, 6).findViewById(R.id.imageView2).performClick();
        idle();
        String unit = activity.getString(R.string.interstitial_page1);
        assertTrue(ShadowLog.getLogsForTag("MobileAds").stream().anyMatch(log -> log.msg.equals("interstitial shown " + unit)));
        // One interstitial request at launch and one more after showing it.
        assertEquals(2, adLoads(R.string.interstitial_page1));
    }

    @Test
    public void withoutAnInterstitialItIsAskedAgainOnlyAfterOneFailure() {
        noNetwork();
        MainActivity activity = launch().get();
        assertEquals(1, adLoads(R.string.interstitial_page1));

        row(activity, 6).findViewById(R.id.imageView2).performClick();
        idle();
        // The failed launch request is followed by one more request on the first tap.
        assertEquals(2, adLoads(R.string.interstitial_page1));

        row(activity, 6).findViewById(R.id.imageView2).performClick();
        idle();
        // The second tap requests no further interstitial but still opens the chooser.
        assertEquals(2, adLoads(R.string.interstitial_page1));
        assertEquals(RingtonChoseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerShowsItsPlaceholder() {
        TextView adView = launch().get().findViewById(R.id.adView);
        // AdView.loadAd sets this placeholder text, so seeing it shows the banner was asked to
        // load.
        assertEquals("Ad", adView.getText().toString());
        assertEquals(View.VISIBLE, adView.getVisibility());
    }
}
