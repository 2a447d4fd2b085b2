package com.calvarex.oldphone;

/**
 * One row of the sound list: the id picks raw resource "ringtone" + id, the title is shown, and the
 * mp3 file name is the name the sound gets when it is set as the phone's sound.
 */
public class SoundListItem {
    private int soundId;
    private String title;
    private String mp3File;
    private String iconName;
    private int category;

    public SoundListItem(int soundId, String title, String mp3File, String iconName, int category) {
        this.soundId = soundId;
        this.title = title;
        this.mp3File = mp3File;
        this.iconName = iconName;
        this.category = category;
    }

    public int getSoundId() {
        return soundId;
    }

    public String getTitle() {
        return title;
    }

    public String getMp3File() {
        return mp3File;
    }
}
