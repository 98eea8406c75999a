/*
 * Empty fragment activity for the recent-chats screen; it adds no behaviour.
 */
package com.jaldaro.pokemap.features.chat;

import android.support.v4.app.FragmentActivity;

public class RecentChatsActivity extends FragmentActivity {
}
