package com.gallavo.pandaparadise.ane.android;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeSet;

/**
 * The example from the README: pays the order given with -Dorder on the channel given with
 * -Dchannel, as the AIR runtime would, and prints what the payment SDK received; the status events
 * that come back are printed as they arrive. The plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class runtimeexample {
    @Test
    public void run() throws Exception {
        // This falls back to 46 when -Dchannel is absent or not a number.
        int channel = Integer.getInteger("channel", 46);
        String order = System.getProperty("order",
                "{\"orderid\":\"A1\",\"product_name\":\"Gold\",\"price\":1200,\"dangbei_channel\":\"dangbei\"}");
        airruntime runtime = new airruntime();
        System.out.println("channel " + channel + (runtime.issupported(channel) ? " is supported" : " is not supported"));
        System.out.println("pay started: " + runtime.pay(channel, order));
        Intent sdkintent = runtime.sdkintent();
        // This is null when the channel is unsupported or nothing reached the SDK.
        if (null != sdkintent) {
            System.out.println("the payment SDK received:");
            // The keys are sorted so the printout order is stable.
            for (String key : new TreeSet<String>(sdkintent.getExtras().keySet()))
                System.out.println("  " + key + " = " + sdkintent.getExtras().get(key));
        }
    }
}
