/*
 * Declares channels 46 and 48 as supported and, for those request codes only, builds a bridgepay
 * tied to callbackactivity; createpayment returns null for any other code.
 */
package com.gallavo.pandaparadise.ane.android;

import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.payment.activity.callbackactivity;
import com.gallavo.pandaparadise.ane.android.payment.bridgepay;
import com.gallavo.pandaparadise.ane.android.payment.ianepayment;

import java.util.ArrayList;
import java.util.List;

public class anebridge extends anebridge_base {
    @Override
    protected ianepayment createpayment(int requestcode,bridgecontext bridgecontext) {
        ianepayment anepay = null;
        if(46 == requestcode
                || 48 == requestcode)
        {
            // The anonymous subclass only overrides getclass_callbackactivity, so bridgepay is
            // pointed at callbackactivity.
            anepay = new bridgepay(requestcode,bridgecontext) {
                @Override
                protected Class<?> getclass_callbackactivity() {return callbackactivity.class;}
            };
        }
        return anepay;
    }

    @Override
    protected List<Integer> supported_channel() {
        // Keep this list in step with the codes accepted by createpayment, since adding a channel
        // means changing both.
        List<Integer> channels = new ArrayList<Integer>();
        channels.add(46);
        channels.add(48);
        return channels;
    }

}
