/*
 * Robolectric tests of the settings screen. setUp seeds three definitions with rarities 5, 10 and
 * 80 plus a feedback address through fresh, then opens SettingsActivity. A tap on a list row flips
 * Pokemon.isEnabledOnMap for that row's id and dims or restores its sprite. The rarity slider
 * hides common Pokemon unless the user chose them. The feedback button starts a chooser around a
 * mailto intent, or toasts when no activity can handle it.
 */
package com.jaldaro.pokemap.features.settings;

import static com.jaldaro.pokemap.TestBackend.fresh;
import static com.jaldaro.pokemap.TestBackend.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.jaldaro.pokemap.R;
import com.jaldaro.pokemap.features.pokemon.Pokemon;
import com.jaldaro.pokemap.utils.AppUtils;
import com.jaldaro.pokemap.utils.RecyclerItemClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        fresh("{'definitions': {'16': {'n': 'Pidgey', 'r': 5}, '19': {'n': 'Rattata', 'r': 10}, '25': {'n': 'Pikachu', 'r': 80}}}",
                "email", "me@example.org");
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Coordinates are offset 5 px into the row so the event lands inside it. Each call sends one
     * event, so a tap needs DOWN and then UP.
     */
    private static void touch(RecyclerView list, View row, int action) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, row.getX() + 5, row.getY() + 5, 0));
    }

    /**
     * Idles a second so the list rebinds its rows before the first row's sprite is read.
     */
    private static View sprite(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pokemonSprite);
    }

    @Test
    public void tapFlipsAPokemonAndLongPressReachesTheListener() {
        RecyclerView list = activity.findViewById(R.id.pokemonList);
        // Row 0 stands for Pokemon id 1, as the asserts show. A tap hides it and dims its sprite
        // to alpha 0.3.
        touch(list, list.getChildAt(0), MotionEvent.ACTION_DOWN);
        touch(list, list.getChildAt(0), MotionEvent.ACTION_UP);
        idle();
        assertFalse(Pokemon.isEnabledOnMap(1L));
        assertEquals(0.3f, sprite(list).getAlpha(), 0);
        // A second tap flips it back, restoring alpha 1.
        touch(list, list.getChildAt(0), MotionEvent.ACTION_DOWN);
        touch(list, list.getChildAt(0), MotionEvent.ACTION_UP);
        idle();
        assertTrue(Pokemon.isEnabledOnMap(1L));
        assertEquals(1f, sprite(list).getAlpha(), 0);

        final int[] longPressed = {-1};
        list.addOnItemTouchListener(new RecyclerItemClickListener(activity, list, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
            }

            public void onLongItemClick(View view, int position) {
                longPressed[0] = position;
            }
        }));
        // Only DOWN is sent, and idling past the long-press timeout fires onLongItemClick with
        // position 2. Id 3 stays enabled, so a long press does not toggle.
        touch(list, list.getChildAt(2), MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, longPressed[0]);
        assertTrue(Pokemon.isEnabledOnMap(3L));
    }

    @Test
    public void sliderHidesCommonPokemonButNotOnesTheUserChose() {
        SharedPreferences.Editor editor = Pokemon.preferences.edit();
        // Rattata (rarity 10) is marked as chosen by the user, so the slider must leave it shown.
        Pokemon.setIsEnabledOnMapByUser(editor, 19L, true);
        editor.commit();
        // At 50, Pidgey (rarity 5) is hidden while Pikachu (80) stays.
        activity.mRaritySlider.setProgress(50);
        assertFalse(Pokemon.isEnabledOnMap(16L));
        assertTrue(Pokemon.isEnabledOnMap(19L));
        assertTrue(Pokemon.isEnabledOnMap(25L));

        // A new activity reads back the saved progress, and setting it to 0 shows Pidgey again.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(50, reopened.mRaritySlider.getProgress());
        reopened.mRaritySlider.setProgress(0);
        assertTrue(Pokemon.isEnabledOnMap(16L));
    }

    @Test
    public void feedbackMailsTheConfiguredAddressOrToasts() {
        activity.findViewById(R.id.sendFeedbackButton).performClick();
        // The started activity is a chooser; the mail intent travels as its EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:me@example.org", mail.getScheme() + ":" + mail.getData().getSchemeSpecificPart());
        assertEquals("Feedback (1.0 " + AppUtils.getOSVersion() + " " + AppUtils.getDeviceName() + ")",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // the click falls back to the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.sendFeedbackButton).performClick();
        assertEquals(activity.getString(R.string.could_not_find_email_client), ShadowToast.getTextOfLatestToast());
    }
}
