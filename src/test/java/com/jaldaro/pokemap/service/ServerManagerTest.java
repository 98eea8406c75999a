/*
 * Checks ServerManager's remote config. It asserts the defaults in place before any fetch, then
 * the values a refresh reads from the file named by pokemap.remoteconfig, with ${...} placeholders
 * filled from system properties.
 */
package com.jaldaro.pokemap.service;

import static com.jaldaro.pokemap.TestBackend.fresh;
import static com.jaldaro.pokemap.TestBackend.idle;
import static com.jaldaro.pokemap.TestBackend.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaldaro.pokemap.utils.IoC;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerManagerTest {

    @Test
    public void configHasItsDefaultsUntilARefreshBringsTheServersValues() throws Exception {
        fresh("{}");
        ServerManager serverManager = IoC.resolve(ServerManager.class);
        FirebaseRemoteConfig config = serverManager.dynamicConfig();
        // ExperimentManager hands out the same config instance.
        assertSame(config, IoC.resolve(ExperimentManager.class).dynamic());
        assertEquals(30, config.getLong("scan_delay"));
        assertEquals(2.5, config.getDouble("scan_duration"), 0);
        assertEquals(2.0, config.getDouble("pokemon_scale_divisor"), 0);
        assertFalse(config.getBoolean("ws_box"));
        assertEquals("", config.getString("ws_base"));

        System.setProperty("pokemap.test.port", "99");
        System.setProperty("pokemap.remoteconfig", write("config",
                "{'scan_delay': '12', 'ws_box': 'Yes', 'map_zoom': 'near', 'ws_base': 'http://127.0.0.1:${pokemap.test.port}'}"));
        serverManager.refreshConfig();
        // The refresh takes effect only once the looper runs, so the old value holds until idle.
        assertEquals(30, config.getLong("scan_delay"));
        idle();
        assertEquals(12, config.getLong("scan_delay"));
        // 'Yes' reads as true, 'near' as 0 when read as a number, and an unknown key gives 0.
        assertTrue(config.getBoolean("ws_box"));
        assertEquals(0, config.getDouble("map_zoom"), 0);
        assertEquals("http://127.0.0.1:99", config.getString("ws_base"));
        assertEquals(0, config.getLong("nowhere"));
    }
}
