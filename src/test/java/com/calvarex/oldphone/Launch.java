package com.calvarex.oldphone;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): the host's part only. It starts the app the way a phone's
 * launcher does, under Robolectric, and prints the titles its list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount() - listView.getFooterViewsCount(); i++) {
            System.out.println(((SoundListItem) adapter.getItem(i)).getTitle());
        }
    }
}
