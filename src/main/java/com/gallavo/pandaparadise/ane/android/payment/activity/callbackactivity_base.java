/*
 * Base for the activity that bridgepay starts: onCreate takes the payment context from the static
 * field and passes the intent's request code, or -1 when the extra is absent, to makepayment.
 */
package com.gallavo.pandaparadise.ane.android.payment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.gallavo.pandaparadise.ane.android.common.bridgecontext;

public abstract class callbackactivity_base extends Activity {
    public static final String EXTRA_REQUESTCODE = "requestcode";
    // 由 bridgepay 在启动本 Activity 之前设置
    public static bridgecontext s_bridge_context;

    protected bridgecontext m_bridge_context;

    protected abstract void makepayment(int requestcode);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied once at creation, so a later pay call that overwrites the static field leaves
        // this activity's context unchanged.
        m_bridge_context = s_bridge_context;
        makepayment(getIntent().getIntExtra(EXTRA_REQUESTCODE, -1));
    }
}
