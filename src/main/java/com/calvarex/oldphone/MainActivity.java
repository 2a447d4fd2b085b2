/*
 * Plays bundled ringtone previews from a tappable list and gates the first five entries behind a
 * rewarded ad, keeping unlocks in shared preferences. onCreate wires up the list, the MediaPlayer
 * and the ad loads. A row tap goes through displayDetail to play or toggle audio. A tap on a row's
 * second icon either opens RingtonChoseActivity or, for a locked row, offers a rewarded ad whose
 * reward clears that row's lock key. The adapter draws its icons from the shared fields
 * mLastClickedPosition and isClicked and from the preferences, so each change to them is followed
 * by notifyDataSetChanged.
 */
package com.calvarex.oldphone;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Single player for previews. displayDetail replaces it for each new sound, and onPause and
     * onDestroy release it and set it to null.
     */
    MediaPlayer ringtoneMediaPlayer;
    protected List<SoundListItem> data;
    private ArrayAdapter<SoundListItem> myArrayAdapter;
    /**
     * Row whose second icon was tapped last. It is set before ShowMenu or the rewarded flow, and
     * read again when the rewarded ad is dismissed to open that row's sound.
     */
    private SoundListItem listObject;
    private String prevSong = "";
    /**
     * Raw resource id of the sound now loaded in ringtoneMediaPlayer, or -1 when none is loaded. A
     * tap whose id matches it toggles playback instead of reloading.
     */
    private int prevSongRawId = -1;
    private AdView mAdView;
    /**
     * Position of the last tapped row, or -1. Together with isClicked it decides which row shows
     * the pause icon.
     */
    private int mLastClickedPosition = -1;
    private boolean isClicked = false;
    private RewardedAd mRewardedAd;
    /**
     * True from a successful rewarded load until that ad is dismissed. rewardedButtonClicked
     * checks it before offering an ad.
     */
    private boolean ismRewardedAdLoaded = false;
    /**
     * Set by the reward callback and consumed on dismissal, so only an ad watched through to its
     * reward opens the sound's screen.
     */
    private boolean mRewardedAdEarned = false;
    public int flag;
    /**
     * Row index (0 to 4) of the locked row being unlocked, copied into flag when the reward
     * arrives. 6 is stored for rows from 5 on.
     */
    public int rewardedFlag;
    private String rewardedCode;
    /**
     * Count of consecutive rewarded load failures. Each successful load resets it to 0.
     */
    private int loadCounterRewarded;
    private InterstitialAd mInterstitialAd;
    /**
     * Count of consecutive interstitial load failures. It is reset to 0 on success and caps
     * retries in ReloadInterstital.
     */
    private int loadCounterInterstitial = 0;
    private String interstitialCode;
    private boolean locked;
    /**
     * Holds the lock keys soundOne to soundFive, where true means locked.
     */
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs" ;
    public boolean soundOne;
    public boolean soundTwo;
    public boolean soundThree;
    public boolean soundFour;
    public boolean soundFive;
    public static final String SONG_TITLE = "songTitle";
    public static final String SONG_FILENAME = "songFilename";
    public static final String SONG_PATH = "songPath";
    public static final String SONG_CURRENT = "songNumber";


    /**
     * Sets up the preferences, the list and the ads. The rewarded ad is requested here, so it may
     * already be loaded when the user first taps a lock.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // On first run, all five lock keys start as true, so rows 0 to 4 show the lock icon. The
        // check looks at soundOne alone because the five keys are written together.
        if (!sharedpreferences.contains("soundOne")) {
            sharedpreferences.edit().putBoolean("soundOne", true).apply();
            sharedpreferences.edit().putBoolean("soundTwo", true).apply();
            sharedpreferences.edit().putBoolean("soundThree", true).apply();
            sharedpreferences.edit().putBoolean("soundFour", true).apply();
            sharedpreferences.edit().putBoolean("soundFive", true).apply();
        }

        if (!sharedpreferences.contains("prefsFlag")) {
            sharedpreferences.edit().putInt("prefsFlag", 6).apply();

        }


        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This is DataProvider's shared list, so adapter positions are indexes into it.
        data = DataProvider.getData();

        myArrayAdapter = new SoundArrayAdopter(this, 0, data);
        ringtoneMediaPlayer = new MediaPlayer();
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(myArrayAdapter);

        // An empty footer view adds a blank row after the last sound.
        View space = new View(this);
        listView.addFooterView(space, null, true);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                SoundListItem clickedItem = data.get(position);

                // Tapping a new row always marks it as playing; tapping the same row flips the
                // mark. Example: tap row 3 and isClicked is true (pause icon); tap row 3 again and
                // it is false (play icon); then tap row 5 and it is true for row 5.
                if (position != mLastClickedPosition) {
                    isClicked = true;
                } else {
                    isClicked = !isClicked;
                }

                mLastClickedPosition = position;
                // Redraws first so the icons match the new state; displayDetail then starts,
                // restarts or pauses the audio.
                myArrayAdapter.notifyDataSetChanged();
                displayDetail(clickedItem);
            }

        });


        // Requests from the listed device are served as test ads.
        List<String> testDevices = new ArrayList<>();
        testDevices.add("92EBCD7A46161C7C55B1C177A3A8FFAC");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(configuration);

        // The completion callback is empty, and the loads below start without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        rewardedCode = getResources().getString(R.string.rewarded1);
        RequestRewarded();

//        Interstitial
        interstitialCode = getResources().getString(R.string.interstitial_page1);
        RequestInterstital();


//        Banner View
        mAdView = findViewById(R.id.adView);
        // The banner is loaded once and shown at once, with no listener.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setVisibility(View.VISIBLE);


    }

//    Interstitial Function
    private void RequestInterstital() {
        // Loads one interstitial into mInterstitialAd. A failure clears the field and adds to the
        // failure count that ReloadInterstital reads.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, interstitialCode, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                loadCounterInterstitial = 0;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
                loadCounterInterstitial++;
            }

        });
    }

    /**
     * Retries only while fewer than two loads have failed in a row. Example: after one failure the
     * counter is 1, so a retry runs; if that fails too, the counter is 2 and later calls request
     * nothing.
     */
    private void ReloadInterstital() {
        if (mInterstitialAd == null && loadCounterInterstitial <= 1)
            RequestInterstital();
    }

    /**
     * Shows the ready ad and asks for the next one right away. With no ad ready it only attempts a
     * capped reload.
     */
    private void ShowInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
            RequestInterstital();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            ReloadInterstital();

        }
    }

//    Reward Functions
    private void RequestRewarded() {
        // On failure it calls ReloadRewarded before raising the counter, so the check sees the old
        // count. Example: the first failure sees 0 and retries, the second sees 1 and retries, and
        // the third sees 2 and stops, giving three attempts per chain.
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, rewardedCode,
                adRequest, new RewardedAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ads", loadAdError.getMessage());
                        mRewardedAd = null;
                        ReloadRewarded();
                        loadCounterRewarded += 1;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // A loaded ad resets the failure count and lets rewardedButtonClicked
                        // offer it.
                        mRewardedAd = rewardedAd;
                        loadCounterRewarded = 0;
                        ismRewardedAdLoaded = true;

                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                            }


                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The loaded flag clears on dismissal, and a new ad is requested
                                // after either branch.
                                ismRewardedAdLoaded = false;
                                // Only after an earned reward does it open the screen for
                                // listObject, the row whose lock was tapped. A skipped ad just
                                // drops the reference.
                                if (mRewardedAdEarned) {
                                    mRewardedAdEarned = false;
                                    Intent intent = new Intent(MainActivity.this, RingtonChoseActivity.class);

                                    intent.putExtra("songTitle", listObject.getTitle());
                                    intent.putExtra("songFilename", listObject.getMp3File());

                                    intent.putExtra("songNumber", "ringtone" + listObject.getSoundId());

                                    startActivity(intent);

                                } else {
                                    mRewardedAd = null;
                                }
                                RequestRewarded();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }
                        });

                    }
                });
    }

    /**
     * Same cap as ReloadInterstital: no request while an ad is held, or once two loads have failed
     * in a row.
     */
    private void ReloadRewarded() {
        if (mRewardedAd == null && loadCounterRewarded <= 1) {
            RequestRewarded();
        }
    }

    /**
     * Caches a row's three views in the row view's tag, so recycled rows skip findViewById.
     */
    class ViewHolder
    { TextView text;
        ImageView iv;
        ImageView iv2;
    }

    /**
     * As an inner class, it reads and writes the activity's fields (selection state, preferences,
     * listObject) and calls the activity's ad methods directly.
     */
    class SoundArrayAdopter extends ArrayAdapter<SoundListItem>{

        Context context;
        List<SoundListItem> objects;
        SoundListItem listItemObj;

        public SoundArrayAdopter(Context context, int resource, List<SoundListItem> objects) {
            super(context, resource, objects);

            this.context = context;
            this.objects= objects;
        }

        /**
         * Builds a row from a title, a play or pause icon, and a second icon that is either a lock
         * or a settings icon depending on the row's lock key.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            listItemObj = objects.get(position);
            ViewHolder holder;
            // Inflates a new row only when none is recycled; otherwise it reuses the holder stored
            // in the tag.
            if(convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.sound_item, null);
                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.SongTtle);
                holder.iv = convertView.findViewById(R.id.imageView);
                holder.iv2 = convertView.findViewById(R.id.imageView2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(listItemObj.getTitle());

//            this sets play_icon or pause_icon for the row
            int imgid= 0;
            // Only the last tapped row can show pause, and only while isClicked is true. Every
            // other row shows play.
            if(position == mLastClickedPosition) {
                if(isClicked) {
                    imgid = context.getResources().getIdentifier("pause_icon", "drawable", getPackageName());
                } else {
                    imgid = context.getResources().getIdentifier("play_icon", "drawable", context.getPackageName());
                }
            } else {
                imgid = context.getResources().getIdentifier("play_icon", "drawable", context.getPackageName());
            }
            holder.iv.setImageResource(imgid);


            // Rows 0 to 4 each map to one lock key, and a true value shows the lock icon. locked
            // keeps its default of false, so a missing key reads as unlocked. Example: on first
            // run row 2 shows the lock; once its reward sets soundThree to false, it shows
            // settings. Rows from 5 on always show settings.
            switch (position){
                case 0:
                    if(!sharedpreferences.getBoolean("soundOne", locked)){
                        imgid = context.getResources().getIdentifier("settings_icon", "drawable", context.getPackageName());
                    }
                    else {
                        imgid = context.getResources().getIdentifier("lock_icon", "drawable", context.getPackageName());
                    }
                    break;

                case 1:
                    if(!sharedpreferences.getBoolean("soundTwo", locked)){
                        imgid = context.getResources().getIdentifier("settings_icon", "drawable", context.getPackageName());
                    }
                    else {
                        imgid = context.getResources().getIdentifier("lock_icon", "drawable", context.getPackageName());
                    }
                    break;

                case 2:
                    if(!sharedpreferences.getBoolean("soundThree", locked)){
                        imgid = context.getResources().getIdentifier("settings_icon", "drawable", context.getPackageName());
                    }
                    else {
                        imgid = context.getResources().getIdentifier("lock_icon", "drawable", context.getPackageName());
                    }
                    break;

                case 3:
                    if(!sharedpreferences.getBoolean("soundFour", locked)){
                        imgid = context.getResources().getIdentifier("settings_icon", "drawable", context.getPackageName());
                    }
                    else {
                        imgid = context.getResources().getIdentifier("lock_icon", "drawable", context.getPackageName());
                    }
                    break;

                case 4:
                    if(!sharedpreferences.getBoolean("soundFive", locked)){
                        imgid = context.getResources().getIdentifier("settings_icon", "drawable", context.getPackageName());
                    }
                    else {
                        imgid = context.getResources().getIdentifier("lock_icon", "drawable", context.getPackageName());
                    }
                    break;

                default:
                    imgid = context.getResources().getIdentifier("settings_icon", "drawable", context.getPackageName());
            }
            holder.iv2.setImageResource(imgid);

            // A new listener is set on each bind, so it captures this row's final position.
            holder.iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored in the activity field because both ShowMenu and the rewarded
                    // dismissal callback read the row from it.
                    listObject =objects.get(position);

                    switch (position){
                        case 0:
                            if(!sharedpreferences.getBoolean("soundOne", locked)){
                                ShowMenu();
                            }
                            else {
                                // Records which key to clear if the reward is earned. Rows 1 to 4
                                // below follow the same pattern.
                                rewardedFlag = 0;
                                rewardedButtonClicked();
                            }
                            break;

                        case 1:
                            if(!sharedpreferences.getBoolean("soundTwo", locked)){
                                ShowMenu();
                            }
                            else {
                                rewardedFlag = 1;
                                rewardedButtonClicked();

                            }
                            break;

                        case 2:
                            if(!sharedpreferences.getBoolean("soundThree", locked)){
                                ShowMenu();
                            }
                            else {
                                rewardedFlag = 2;
                                rewardedButtonClicked();

                            }
                            break;

                        case 3:
                            if(!sharedpreferences.getBoolean("soundFour", locked)){
                                ShowMenu();
                            }
                            else {
                                rewardedFlag = 3;
                                rewardedButtonClicked();
                            }
                            break;

                        case 4:
                            if(!sharedpreferences.getBoolean("soundFive", locked)){
                                ShowMenu();
                            }
                            else{
                                rewardedFlag = 4;
                                rewardedButtonClicked();
                            }
                            break;

                        default:
                            rewardedFlag = 6;
                            ShowMenu();

                    }

                }

                // Opens RingtonChoseActivity with the row's title, its file name, and "ringtone"
                // plus its sound id, which is the same name displayDetail uses to find the raw
                // resource. It then tries to show an interstitial.
                public void ShowMenu() {
                    Intent intent = new Intent(context, RingtonChoseActivity.class);

                    intent.putExtra("songTitle", listObject.getTitle());
                    intent.putExtra("songFilename", listObject.getMp3File());

                    intent.putExtra("songNumber", "ringtone"+listObject.getSoundId());

                    startActivity(intent);
                    ShowInterstitial();

                }
            });

            return convertView;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Each known menu id starts its helper and returns true; other ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.privacy_policy:
                showPolicy();
                return true;
            case R.id.rate_us:
                rateApp();
                return true;
            case R.id.more_apps:
                moreApps();
                return true;
            case R.id.share:
                shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Opens the store's developer page, with the id taken from a string resource.
     */
    private void moreApps() {
        String storeName = getResources().getString(R.string.google_play_link);

        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=" + storeName)));
    }

    /**
     * Sends a plain-text subject and a store link built from the app_id string through a chooser.
     */
    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.setType("text/plain");

        String linkToApp = "Check out this cool app: https://play.google.com/store/apps/details?id=" +  getResources().getString(R.string.app_id);
        String subject = "Check out this cool app:";

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, linkToApp);

        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    private void rateApp() {

        // Tries the market scheme first. If no app handles it, ActivityNotFoundException leads to
        // the web store page instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" +  getResources().getString(R.string.app_id))));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" +  getResources().getString(R.string.app_id))));
        }
    }

    private void showPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://privacy.example/privacypolicy/")));
    }

    /**
     * Finds the sound's raw resource by name; for example, sound id 7 gives "ringtone7". An id
     * equal to the loaded one toggles playback, and any other id replaces the player.
     */
    private void displayDetail(SoundListItem clickedItem) {

        String songPath = "ringtone"+clickedItem.getSoundId();

        int rawId = getResources().getIdentifier(songPath, "raw",  getPackageName());

        if(rawId == prevSongRawId ){
            togglePlayPause();
        }
        else {
            // The player is null after onPause, so the create-only branch covers a return to the
            // screen.
            if(ringtoneMediaPlayer != null )
            {
                ringtoneMediaPlayer.release();
                ringtoneMediaPlayer = MediaPlayer.create(this, rawId);
            }
            else {
                ringtoneMediaPlayer = MediaPlayer.create(this, rawId);
            }

            ringtoneMediaPlayer.start();


            // When a sound ends, isClicked becomes false so the row shows play again.
            ringtoneMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    isClicked = false;
                    myArrayAdapter.notifyDataSetChanged();
                }
            });

            // Remembered so the next tap on the same row reaches togglePlayPause.
            prevSongRawId = rawId;
            prevSong = songPath;
        }
    }


    /**
     * Pauses if playing; otherwise restarts from the beginning, so a paused or finished sound
     * plays from the start rather than resuming. It is reached only when prevSongRawId matches,
     * and onPause resets that value when it releases the player.
     */
    private void togglePlayPause() {
        if(ringtoneMediaPlayer.isPlaying()){
            ringtoneMediaPlayer.pause();
        }
        else {
            ringtoneMediaPlayer.seekTo(0);
            ringtoneMediaPlayer.start();

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Stops and releases the player before the activity goes away; null marks it as released.
     */
    @Override
    protected void onDestroy() {
        if(ringtoneMediaPlayer != null){
            if(ringtoneMediaPlayer.isPlaying()){
                ringtoneMediaPlayer.stop();
            }
            ringtoneMediaPlayer.release();
            ringtoneMediaPlayer = null;
        }

        super.onDestroy();

    }

    /**
     * Releases the player as onDestroy does, and also resets the selection so no row shows pause
     * on return and the next tap builds a new player. notifyDataSetChanged then redraws the rows.
     */
    @Override
    protected void onPause() {
        if(ringtoneMediaPlayer != null){
            if(ringtoneMediaPlayer.isPlaying()){
                ringtoneMediaPlayer.stop();
            }
            ringtoneMediaPlayer.release();
            ringtoneMediaPlayer = null;
        }

        prevSong = "";
        prevSongRawId = -1;
        mLastClickedPosition = -1;
        isClicked = false;

        myArrayAdapter.notifyDataSetChanged();


        super.onPause();
    }

    private void rewardedButtonClicked() {
        // The offer depends on ismRewardedAdLoaded. While no ad has loaded, the user gets a wait
        // message instead and a new ad is requested, as the load's own retries may have run out.
        if(ismRewardedAdLoaded){
            // OK starts ShowRewarded; Cancel only closes the dialog.
            showWatchDialog("Do you want to watch an ad to get access to the ringtone?","Rewarded AD",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ShowRewarded();
                        }
                    });
        } else {
            showNoRewardLoadedDialog("Pelase wait ad to be loaded or check internet connection","Rewarded AD loading problem");
            RequestRewarded();
        }

    }

    /**
     * Shows the held ad. The reward callback clears the lock key for rewardedFlag and redraws, and
     * the dismissal callback set in RequestRewarded then opens the sound's screen. With no ad
     * held, it requests one.
     */
    private void ShowRewarded() {
        if (mRewardedAd != null) {


            mRewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    mRewardedAdEarned = true;
                    flag = rewardedFlag;
                    // Flag 6, or any value outside 0 to 4, matches no case and changes no key.
                    switch (flag) {
                        case 0:
                            sharedpreferences.edit().putBoolean("soundOne", false).apply();
                            break;

                        case 1:
                            sharedpreferences.edit().putBoolean("soundTwo", false).apply();
                            break;

                        case 2:
                            sharedpreferences.edit().putBoolean("soundThree", false).apply();
                            break;

                        case 3:
                            sharedpreferences.edit().putBoolean("soundFour", false).apply();
                            break;

                        case 4:
                            sharedpreferences.edit().putBoolean("soundFive", false).apply();
                            break;
                    }
                    myArrayAdapter.notifyDataSetChanged();
                }
            });
        } else {
            RequestRewarded();
        }
    }


    /**
     * Two-button dialog whose callback runs only on OK.
     */
    private void showWatchDialog(String message, String title, DialogInterface.OnClickListener responseDialog) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", responseDialog)
                .setNegativeButton("Cancel", null)
                .create();

        alertDialog.show();
    }
    /**
     * A single OK button that only closes the dialog.
     */
    private void showNoRewardLoadedDialog(String message, String title) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create();

        alertDialog.show();
    }



}
