// Stand-in for the AIR runtime's FREContext (the runtime hosts the extension and is not rebuilt here):
// the code that plays the runtime sets its activity, and each status event is printed and kept.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    private Activity m_activity;
    private final List<String> m_events = new ArrayList<String>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return m_activity;
    }

    public void setActivity(Activity activity) {
        m_activity = activity;
    }

    /**
     * This is recorded synchronously here, whereas AIR dispatches it asynchronously.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        String event = "type=" + code + " message=" + level;
        System.out.println("status event " + event);
        m_events.add(event);
    }

    public List<String> getEvents() {
        return m_events;
    }
}
