/*
 * Checks that AddActivity's my-location button moves the camera to the device's last fix, and that
 * the two chat screens open without finishing.
 */
package com.jaldaro.pokemap.features.add;

import static com.jaldaro.pokemap.TestBackend.fresh;
import static com.jaldaro.pokemap.TestBackend.grantLocation;
import static com.jaldaro.pokemap.TestBackend.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.jaldaro.pokemap.R;
import com.jaldaro.pokemap.features.chat.ChatActivity;
import com.jaldaro.pokemap.features.chat.RecentChatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void addScreensMyLocationButtonMovesToTheLastFix() throws Exception {
        fresh("{}");
        // Grants location and stores a fix at latitude 10 and longitude 20, the values the camera
        // is expected to reach.
        grantLocation(10, 20);
        AddActivity activity = Robolectric.buildActivity(AddActivity.class).setup().get();
        GoogleMap map = map(activity);
        assertTrue(map.isMyLocationEnabled());

        ((ViewGroup) activity.findViewById(R.id.map)).getChildAt(0).performClick();
        // The 1e-9 tolerance means the camera must land on the fix itself, not merely near it.
        assertEquals(10, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(20, map.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void chatScreensOpen() {
        assertFalse(Robolectric.buildActivity(ChatActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(RecentChatsActivity.class).setup().get().isFinishing());
    }
}
