package com.gallavo.pandaparadise.ane.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the AIR runtime's part under Robolectric: loads the extension, gives its context an
 * activity, calls its functions, starts each activity that the code asks Android for and hands
 * its result back to the one that asked.
 */
public class airruntime {
    public final FREContext context;
    /** Every intent that the code started, in order. */
    public final List<Intent> started = new ArrayList<Intent>();
    /** Set by a test to answer in the payment SDK's place; null lets the SDK stand-in answer. */
    public Instrumentation.ActivityResult sdkanswer;

    public airruntime() {
        anebridge extension = new anebridge();
        extension.initialize();
        context = extension.createContext("");
        // bridgepay starts its activity from this one, so it must be set before pay.
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    public boolean issupported(int channel) {
        return call("issupported", FREObject.newObject(channel)).getAsBool();
    }

    public boolean pay(int channel, String order) throws Exception {
        boolean paying = call("pay", FREObject.newObject(channel), FREObject.newObject(order)).getAsBool();
        // Under Robolectric startActivity only records the intent, so the started activities are
        // run here by hand.
        run(context.getActivity());
        return paying;
    }

    public Intent sdkintent() {
        for (Intent intent : started)
            if (issdk(intent))
                return intent;
        return null;
    }

    private static boolean issdk(Intent intent) {
        // This reads the component, so only explicit intents can be handled.
        return DangBeiPayActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    private FREObject call(String function, FREObject... args) {
        return context.getFunctions().get(function).call(context, args);
    }

    private void run(Activity caller) throws Exception {
        ShadowActivity.IntentForResult next;
        // Plain startActivity calls come back here too, with requestCode -1.
        while (null != (next = shadowOf(caller).getNextStartedActivityForResult())) {
            started.add(next.intent);
            Instrumentation.ActivityResult result = sdkanswer;
            // sdkanswer replaces only the SDK activity; the callback activity is always really
            // built and run.
            if (null == result || !issdk(next.intent)) {
                Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next.intent).setup().get();
                // This recurses because the built activity may start others, as the callback
                // activity starts the SDK.
                run(activity);
                result = new Instrumentation.ActivityResult(shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            // A negative request code means no result was asked for, so nothing is delivered.
            if (0 <= next.requestCode)
                shadowOf(caller).receiveResult(next.intent, result.getResultCode(), result.getResultData());
        }
    }
}
