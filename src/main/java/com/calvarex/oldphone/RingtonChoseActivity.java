/*
 * Shows the title of a sound passed in the intent and, when one of three buttons is tapped, copies
 * that sound's raw resource into a new MediaStore audio item and makes the item the system default
 * for ringtone, notification or alarm. onCreate stores the three extras in fields that setSound
 * reads later. The title fills the TITLE column and the toasts, the file name becomes
 * DISPLAY_NAME, and the resource name picks the raw id. setSound checks the write-settings right
 * first, then inserts the row, copies the bytes, and sets the default only after the copy
 * succeeds.
 */
package com.calvarex.oldphone;

import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sets the sound chosen in MainActivity as the phone's ringtone, notification or alarm sound.
 * MainActivity passes the title, the file name and the raw resource name as extras.
 */
public class RingtonChoseActivity extends AppCompatActivity {

    private String songTitle;
    private String songFilename;
    /**
     * Holds a raw resource name such as "ringtone7", not a number; setSound resolves it with
     * getIdentifier.
     */
    private String songNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rington_chose);

        // The extras are read once here, and getStringExtra gives null for any extra the intent
        // lacks.
        songTitle = getIntent().getStringExtra(MainActivity.SONG_TITLE);
        songFilename = getIntent().getStringExtra(MainActivity.SONG_FILENAME);
        songNumber = getIntent().getStringExtra(MainActivity.SONG_CURRENT);

        TextView title = findViewById(R.id.songTitle);
        title.setText(songTitle);

        findViewById(R.id.ringtoneButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button passes only its RingtoneManager type; setSound derives the three
                // IS_* columns and the default slot from it.
                setSound(RingtoneManager.TYPE_RINGTONE);
            }
        });
        findViewById(R.id.notificationButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSound(RingtoneManager.TYPE_NOTIFICATION);
            }
        });
        findViewById(R.id.alarmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSound(RingtoneManager.TYPE_ALARM);
            }
        });
    }

    /**
     * Copies the raw resource into the media store and makes the new item the default sound of
     * the given RingtoneManager type. Without the right to change system settings it asks for it.
     */
    private void setSound(int type) {
        // setActualDefaultRingtoneUri writes system settings, so without that right the method
        // opens the settings screen for this package and returns before inserting anything; the
        // user must tap again after granting it.
        if (!Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + getPackageName())));
            return;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, songFilename);
        values.put(MediaStore.MediaColumns.TITLE, songTitle);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        // Exactly one of the three flags is true: TYPE_ALARM, for example, gives IS_ALARM true and
        // the other two false.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, type == RingtoneManager.TYPE_NOTIFICATION);
        values.put(MediaStore.Audio.Media.IS_ALARM, type == RingtoneManager.TYPE_ALARM);

        // getIdentifier returns 0 when no raw resource has that name.
        int rawId = getResources().getIdentifier(songNumber, "raw", getPackageName());
        // The row must exist before openOutputStream can write to it; each tap inserts a new row,
        // even for the same sound.
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);

        try (InputStream in = getResources().openRawResource(rawId);
             OutputStream out = getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1, writing only the count read; a
            // 20000-byte file goes through as 8192, 8192 and 3616 bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // When the copy fails the default sound is not changed.
            Toast.makeText(this, "Could not set " + songTitle, Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only after both streams are closed, so the new default points at a fully written
        // item.
        RingtoneManager.setActualDefaultRingtoneUri(this, type, uri);
        Toast.makeText(this, songTitle + " is set", Toast.LENGTH_SHORT).show();
    }
}
