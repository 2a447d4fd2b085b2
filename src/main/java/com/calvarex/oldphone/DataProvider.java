/*
 * Builds a fixed list of 25 sound entries once, when the class is first used, and hands that same
 * list to every caller of getData. MainActivity uses the list order as its row order, so the first
 * five entries here are the rows tied to its lock keys.
 */
package com.calvarex.oldphone;

import java.util.ArrayList;
import java.util.List;

public class DataProvider {
    /**
     * Static, so one list is shared by the whole process.
     */
    private static List<SoundListItem> data = null;

    static
    {
        // Runs once at class initialization, before getData can return. List order is display
        // order, so inserting or moving an entry changes which sounds fall on the locked rows 0 to
        // 4 in MainActivity.
        data = new ArrayList<SoundListItem>();
        data.add(new SoundListItem(1,"OLD PHONE RING","OLD PHONE RING.mp3","ikona1",1 ));
        data.add(new SoundListItem(2,"CLASSIC","CLASSIC.mp3","ikona1",2 ));
        data.add(new SoundListItem(3,"ANALOG","ANALOG.mp3","ikona1",3 ));
        data.add(new SoundListItem(4,"VINTAGE","VINTAGE.mp3","ikona1",4 ));
        data.add(new SoundListItem(5,"ANTIQUE","ANTIQUE.mp3","ikona1",4 ));
        data.add(new SoundListItem(6,"OFFICE","OFFICE.mp3","ikona1",4 ));
        data.add(new SoundListItem(7,"RETRO","RETRO.mp3","ikona1",4 ));
        data.add(new SoundListItem(8,"TELEPHONE","TELEPHONE.mp3","ikona1",4 ));
        data.add(new SoundListItem(9,"VERY OLD","VERY OLD.mp3","ikona1",4 ));
        data.add(new SoundListItem(10,"WAITING FOR ANSWER","WAITING FOR ANSWER.mp3","ikona1",4 ));
        data.add(new SoundListItem(11,"DIALING","DIALING.mp3","ikona1",1 ));
        data.add(new SoundListItem(12,"SCHOOL RING","SCHOOL RING.mp3","ikona1",2 ));
        data.add(new SoundListItem(13,"DIGITAL","DIGITAL.mp3","ikona1",3 ));
        data.add(new SoundListItem(14,"TELEGRAPH","TELEGRAPH.mp3","ikona1",3 ));
        data.add(new SoundListItem(15,"BUSY","BUSY.mp3","ikona1",3 ));
        data.add(new SoundListItem(16,"CALL","CALL.mp3","ikona1",3 ));
        data.add(new SoundListItem(17,"MODERN","MODERN.mp3","ikona1",3 ));
        data.add(new SoundListItem(18,"RINGING","RINGING.mp3","ikona1",3 ));
        data.add(new SoundListItem(19,"REJECTED","REJECTED.mp3","ikona1",3 ));
        data.add(new SoundListItem(20,"INTERNATIONAL","INTERNATIONAL.mp3","ikona1",3 ));
        data.add(new SoundListItem(21,"SMS","SMS.mp3","ikona1",3 ));
        data.add(new SoundListItem(22,"SHORT","SHORT.mp3","ikona1",3 ));
        data.add(new SoundListItem(23,"DEEP","DEEP.mp3","ikona1",3 ));
        data.add(new SoundListItem(24,"DIFFERENT","DIFFERENT.mp3","ikona1",3 ));
        data.add(new SoundListItem(25,"OFFICE","OFFICE.mp3","ikona1",3 ));
    }

    /**
     * Returns the shared list itself rather than a copy, so a change made through one caller is
     * seen by all. It is not null once the class has loaded.
     */
    public static List<SoundListItem> getData()
    {
        return data;
    }
}
