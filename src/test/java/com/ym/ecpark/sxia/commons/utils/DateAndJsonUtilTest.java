/*
 * Checks DateUtil and JsonUtil as pure functions under a plain Application, using a local-time
 * Calendar so results follow the device's time zone. Dates are formatted, cut to the start of the
 * day and parsed back. Null, empty or impossible input gives 0 or null. JSON is read for single
 * values, mapped onto a model and flattened to a string map, with defaults or null when the text
 * or its shape does not fit.
 */
package com.ym.ecpark.sxia.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ym.ecpark.sxia.mvvm.model.VehicleClassInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Map;

/** The conversions the history, detail and date-filter screens rest on, and the JSON reading of raw answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateAndJsonUtilTest {

    @Test
    public void datesFormatParseAndStartOfDay() {
        Calendar c = Calendar.getInstance();
        // Calendar.getInstance keeps the current millisecond, which set does not clear, so millis
        // carries a leftover fraction of a second.
        c.set(2024, Calendar.MARCH, 5, 14, 7, 9);
        long millis = c.getTimeInMillis();
        assertEquals("2024-03-05 14:07:09", DateUtil.formatDate(millis, DateUtil.FORMAT_YYYYMMDD_HHMMSS));
        assertEquals("2024-03-05", DateUtil.getDate(millis));

        long start = DateUtil.getDateStart(c.getTime());
        assertEquals("2024-03-05 00:00:00", DateUtil.formatDate(start, DateUtil.FORMAT_YYYYMMDD_HHMMSS));
        // Despite that leftover, the start of the day falls on a whole second.
        assertEquals(0, start % 1000);
        // A null date gives 0 rather than throwing.
        assertEquals(0, DateUtil.getDateStart(null));

        // the filters send seconds: the day's start in seconds is what the parsed day gives
        assertEquals(start / 1000, DateUtil.parseDateLong("2024-03-05", DateUtil.FORMAT_YYYYMMDD_SIMPLE) / 1000);
        // strict parsing refuses an impossible month; empty or bad text gives 0
        assertEquals(0, DateUtil.parseDateLong("2024-13-05", DateUtil.FORMAT_YYYYMMDD_SIMPLE));
        assertEquals(0, DateUtil.parseDateLong("", DateUtil.FORMAT_YYYYMMDD_SIMPLE));
        assertNull(DateUtil.formatDate(null, DateUtil.FORMAT_YYYYMMDD_SIMPLE));
    }

    @Test
    public void jsonReadsValuesAndModelsAndFallsBackToDefaults() {
        String raw = "{\"code\":0,\"msg\":\"ok\",\"n\":\"7\"}";
        assertEquals(0, JsonUtil.getInt(raw, "code"));
        // A numeric string is read as a number, so "7" gives 7.
        assertEquals(7, JsonUtil.getInt(raw, "n"));
        assertEquals("ok", JsonUtil.getString(raw, "msg"));
        // Text that is not JSON gives an empty string, and null input gives 0, instead of
        // throwing.
        assertEquals("", JsonUtil.getString("not json", "msg"));
        assertEquals(0, JsonUtil.getInt(null, "code"));

        VehicleClassInfo info = JsonUtil.fromJson(
                "{\"vehicleClass\":[{\"vehicleClassId\":\"3\",\"vehicleClassName\":\"重型货车\"}]}",
                VehicleClassInfo.class);
        assertEquals("重型货车", info.getVehicleClass().get(0).getVehicleClassName());
        // Malformed JSON gives a null model rather than an exception.
        assertNull(JsonUtil.fromJson("[broken", VehicleClassInfo.class));

        Map<String, String> map = JsonUtil.jsonToMap("{\"a\":\"1\",\"b\":2}");
        // A number value comes back as its text, so 2 reads as "2".
        assertEquals("2", map.get("b"));
        // A nested object is not flattened: the whole map comes back null.
        assertNull(JsonUtil.jsonToMap("{\"a\":{\"nested\":1}}"));
    }
}
