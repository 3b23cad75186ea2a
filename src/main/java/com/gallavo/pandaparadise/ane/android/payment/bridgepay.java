/*
 * Runs a payment by starting a callback activity, chosen by the subclass, from the AIR context's
 * activity; the request code goes in the intent and the bridgecontext goes through
 * callbackactivity_base's static field.
 */
package com.gallavo.pandaparadise.ane.android.payment;

import android.app.Activity;
import android.content.Intent;

import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.payment.activity.callbackactivity_base;

/**
 * 从 AIR 的 Activity 启动回调 Activity，由它发起支付并接收结果
 */
public abstract class bridgepay implements ianepayment {
    private final int m_requestcode;
    private final bridgecontext m_bridge_context;

    public bridgepay(int requestcode, bridgecontext bridgecontext) {
        m_requestcode = requestcode;
        m_bridge_context = bridgecontext;
    }

    protected abstract Class<?> getclass_callbackactivity();

    @Override
    public void pay() {
        // Activity 由 Android 创建，上下文经静态字段交给它
        callbackactivity_base.s_bridge_context = m_bridge_context;
        // Requires the FREContext to have an activity set, or this call fails.
        Activity activity = m_bridge_context.frecontext().getActivity();
        Intent intent = new Intent(activity, getclass_callbackactivity());
        // Uses the same key constant that callbackactivity_base reads, so both sides agree on the
        // extra.
        intent.putExtra(callbackactivity_base.EXTRA_REQUESTCODE, m_requestcode);
        // Returns as soon as the activity is started, so pay finishes before any payment result
        // exists.
        activity.startActivity(intent);
    }
}
