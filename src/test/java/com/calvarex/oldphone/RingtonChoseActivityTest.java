/*
 * Robolectric tests for RingtonChoseActivity that build its intent through the real list path, by
 * tapping the settings icon on row 6 of a launched MainActivity. They check the extras and the
 * title shown, then tap each button and read the resulting default URI back through the content
 * resolver. That read compares both the stored title and the stored bytes with the raw resource. A
 * last test turns off the write-settings right and expects only the request to grant it.
 */
package com.calvarex.oldphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class RingtonChoseActivityTest {

    /**
     * Row 6 is the unlocked RETRO sound, whose settings icon starts RingtonChoseActivity directly.
     */
    private static Intent retroFromTheList() {
        MainActivity main = MainActivityTest.launch().get();
        MainActivityTest.row(main, 6).findViewById(R.id.imageView2).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            // readAllBytes consumes the stream, and the try block closes it.
            return stream.readAllBytes();
        }
    }

    @Test
    public void settingsIconOpensTheChooserAndALockDoesNot() {
        Intent intent = retroFromTheList();
        assertEquals(RingtonChoseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("RETRO", intent.getStringExtra(MainActivity.SONG_TITLE));
        assertEquals("RETRO.mp3", intent.getStringExtra(MainActivity.SONG_FILENAME));
        assertEquals("ringtone7", intent.getStringExtra(MainActivity.SONG_CURRENT));

        RingtonChoseActivity chooser = Robolectric.buildActivity(RingtonChoseActivity.class, intent).setup().get();
        assertEquals("RETRO", ((TextView) chooser.findViewById(R.id.songTitle)).getText().toString());

        MainActivity main = MainActivityTest.launch().get();
        MainActivityTest.row(main, 0).findViewById(R.id.imageView2).performClick();
        // Locked row 0 shows the ad question instead, so no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachButtonSetsTheSoundAsThatDefault() throws Exception {
        RingtonChoseActivity chooser = Robolectric.buildActivity(RingtonChoseActivity.class, retroFromTheList()).setup().get();
        ContentResolver resolver = chooser.getContentResolver();
        // Reference bytes that every stored item must match exactly.
        byte[] raw = read(chooser.getResources().openRawResource(R.raw.ringtone7));
        int[][] buttons = {
                {R.id.ringtoneButton, RingtoneManager.TYPE_RINGTONE},
                {R.id.notificationButton, RingtoneManager.TYPE_NOTIFICATION},
                {R.id.alarmButton, RingtoneManager.TYPE_ALARM}};

        for (int[] button : buttons) {
            chooser.findViewById(button[0]).performClick();
            // Reads back the slot each button just set; this is the MediaStore item that setSound
            // inserted.
            Uri sound = RingtoneManager.getActualDefaultRingtoneUri(chooser, button[1]);
            try (Cursor cursor = resolver.query(sound, new String[]{MediaStore.MediaColumns.TITLE}, null, null, null)) {
                assertTrue(cursor.moveToFirst());
                assertEquals("RETRO", cursor.getString(0));
            }
            // The copy must equal the raw resource byte for byte.
            assertArrayEquals(raw, read(resolver.openInputStream(sound)));
        }
    }

    @Test
    public void withoutWriteSettingsItAsksForThePermissionAndSetsNothing() {
        RingtonChoseActivity chooser = Robolectric.buildActivity(RingtonChoseActivity.class, retroFromTheList()).setup().get();
        // Setting WRITE_SETTINGS to errored makes Settings.System.canWrite return false.
        shadowOf(chooser.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), chooser.getPackageName(), AppOpsManager.MODE_ERRORED);

        chooser.findViewById(R.id.ringtoneButton).performClick();
        Intent asked = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        assertEquals(Uri.parse("package:" + chooser.getPackageName()), asked.getData());
        // Nothing was inserted or set, so the ringtone default stays null.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(chooser, RingtoneManager.TYPE_RINGTONE));
    }
}
