/*
 * Drives the extension end to end under Robolectric through airruntime, checking the supported
 * channels, the extras the payment SDK intent receives, and how each SDK answer becomes a status
 * event. Each test builds its own airruntime, so started intents and events never carry over
 * between tests.
 */
package com.gallavo.pandaparadise.ane.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;

import air.zrpd.tv.android.A123qibu.com.GetVersionCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class anebridgeTest {
    /**
     * An order with the four keys the payment reads; its price of 1200 is expected to reach the
     * SDK as "12.0".
     */
    private static final String ORDER =
            "{\"orderid\":\"A1\",\"product_name\":\"Gold\",\"price\":1200,\"dangbei_channel\":\"dangbei\"}";

    @Test
    public void versionprintsonlytheversionstring() {
        // System.out is restored in finally so a failing main does not leave later tests printing
        // into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            GetVersionCode.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Exactly one line is expected, so any other output from main fails the test.
        assertEquals("20.8.28" + System.lineSeparator(), printed.toString());
    }

    @Test
    public void supportsonlychannels46and48() {
        airruntime runtime = new airruntime();
        assertTrue(runtime.issupported(46));
        assertTrue(runtime.issupported(48));
        // 47 lies between the two supported channels yet is rejected, because support is a list
        // lookup.
        assertFalse(runtime.issupported(47));
    }

    @Test
    public void paystartsthesdkwiththeorderandreportsitsanswer() throws Exception {
        airruntime runtime = new airruntime();
        // By the time pay returns, airruntime has already run the started activities, so the SDK
        // intent and the events can be read at once.
        assertTrue(runtime.pay(48, ORDER));
        Bundle extras = runtime.sdkintent().getExtras();
        assertEquals("A1", extras.getString("PID"));
        assertEquals("Gold", extras.getString("Pname"));
        assertEquals("12.0", extras.getString("Pprice"));
        assertEquals("Gold", extras.getString("Pdesc"));
        assertEquals("dangbei", extras.getString("Pchannel"));
        assertEquals("A1", extras.getString("order"));
        assertEquals("REPLACE_WITH_DANGBEI_APPKEY", extras.getString("extra"));
        // the SDK stand-in answers unpaid: back 0
        assertEquals(Collections.singletonList("type=1 message="), runtime.context.getEvents());
    }

    @Test
    public void payonanunsupportedchannelstartsnothing() throws Exception {
        airruntime runtime = new airruntime();
        // createpayment gives no payment for 47, so pay returns false and no activity or event
        // follows.
        assertFalse(runtime.pay(47, ORDER));
        assertTrue(runtime.started.isEmpty());
        assertTrue(runtime.context.getEvents().isEmpty());
    }

    @Test
    public void anorderwithoutakeyreportsafailure() throws Exception {
        airruntime runtime = new airruntime();
        // Renaming "price" removes a required key; pay still returns true because the order is
        // parsed only after the activity starts, and the failure arrives as a single type 3 event
        // carrying the JSONException text.
        assertTrue(runtime.pay(46, ORDER.replace("\"price\"", "\"cost\"")));
        assertEquals(1, runtime.context.getEvents().size());
        assertTrue(runtime.context.getEvents().get(0).startsWith("type=3 message=org.json.JSONException"));
    }

    @Test
    public void sdkanswersturnintoevents() throws Exception {
        // Expected mapping: back 1 gives type 0, back 2 gives type 2 with "2", no extras gives
        // type 2 with a message, and back 5 or a cancelled result gives no event.
        assertEquals(Collections.singletonList("type=0 message="), answer(Activity.RESULT_OK, back(1)));
        assertEquals(Collections.singletonList("type=2 message=2"), answer(Activity.RESULT_OK, back(2)));
        assertEquals(Collections.singletonList("type=2 message=dangbei extra bundle is null"),
                answer(Activity.RESULT_OK, new Intent()));
        assertTrue(answer(Activity.RESULT_OK, back(5)).isEmpty());
        assertTrue(answer(Activity.RESULT_CANCELED, back(1)).isEmpty());
    }

    private static Intent back(int back) {
        return new Intent().putExtra("back", back);
    }

    private static List<String> answer(int resultcode, Intent data) throws Exception {
        airruntime runtime = new airruntime();
        // Setting sdkanswer makes airruntime skip the SDK activity and hand this result straight
        // to the activity that asked for it.
        runtime.sdkanswer = new Instrumentation.ActivityResult(resultcode, data);
        runtime.pay(46, ORDER);
        return runtime.context.getEvents();
    }
}
