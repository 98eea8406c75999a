/*
 * Keeps a sparse log of RSSI readings. add stores a reading with its epoch-seconds timestamp only
 * when it moves far enough from the last stored value, and toJson serializes what was kept.
 */
package com.talnodor.android.beacon.detector;

import java.math.BigDecimal;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BISDetectorRSSICollector {

    /**
     * Keyed by RSSI, so a repeated value overwrites its earlier timestamp instead of adding an
     * entry.
     */
    protected ConcurrentHashMap<Integer, String> values = new ConcurrentHashMap<>();
    private final Integer threshold = 10;
    private Integer lastRssi;

    public void add(Integer r) {
        // The first reading is always stored. With a last stored value of -60, a reading of -65
        // (difference 5) is dropped and -70 (difference 10) is stored.
        boolean shouldAdd = (lastRssi == null
                || Math.abs(lastRssi - r) >= threshold);
        if (shouldAdd) {
            // Milliseconds become fractional seconds, e.g. 1234567 ms gives "1234.567".
            String t = BigDecimal.valueOf(System.currentTimeMillis() / 1000.0).toString();
            values.put(r, t);
            lastRssi = r;
        }
    }

    public String toJson() {
        JSONArray json = new JSONArray();
        for (Integer r: values.keySet()) {
            String t = values.get(r);
            JSONObject element = new JSONObject();
            try {
                element.put("r", r);
                element.put("t", t);
                json.put(element);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

}
