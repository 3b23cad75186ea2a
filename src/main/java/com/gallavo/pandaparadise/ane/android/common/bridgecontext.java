/*
 * Carries one payment's FREContext and raw order JSON from the pay function to the code that runs
 * the payment, and logs under one shared tag.
 */
package com.gallavo.pandaparadise.ane.android.common;

import android.util.Log;

import com.adobe.fre.FREContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次支付的上下文：FREContext 和 ActionScript 传入的订单 JSON
 */
public class bridgecontext {
    private static final String TAG = "anebridge";

    private final FREContext m_frecontext;
    private final String m_jsonparameters;

    public bridgecontext(FREContext frecontext, String jsonparameters) {
        m_frecontext = frecontext;
        m_jsonparameters = jsonparameters;
    }

    public FREContext frecontext() {
        return m_frecontext;
    }

    /**
     * Parses the stored string anew on each call, so each caller gets its own JSONObject and a
     * malformed order throws JSONException every time.
     */
    public JSONObject jsonparameters() throws JSONException {
        return new JSONObject(m_jsonparameters);
    }

    public void i(String message) {
        Log.i(TAG, message);
    }

    public void e(Exception e) {
        Log.e(TAG, e.toString(), e);
    }
}
