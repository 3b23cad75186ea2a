/*
 * Exposes a payment extension to the AIR runtime through createContext, whose context maps the
 * names "pay" and "issupported" to functions. Subclasses supply the list of supported channel
 * numbers and a factory that turns a channel number and an order into an ianepayment. The pay
 * function wraps the calling context and the order JSON in a bridgecontext, starts the payment
 * when the factory returns one, and tells ActionScript whether it did. Any exception inside either
 * function is logged and gives ActionScript null instead of a boolean.
 */
package com.gallavo.pandaparadise.ane.android;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gallavo.pandaparadise.ane.android.common.bridgecontext;
import com.gallavo.pandaparadise.ane.android.payment.ianepayment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扩展的入口：AIR 运行时创建它，ActionScript 通过 pay 和 issupported 两个函数调用它
 */
public abstract class anebridge_base implements FREExtension {
    /**
     * Receives the channel number from the pay call; returning null means the channel has no
     * payment, so pay answers false and starts nothing, as the test for channel 47 expects.
     */
    protected abstract ianepayment createpayment(int requestcode, bridgecontext bridgecontext);

    /**
     * The issupported function tests membership with contains, so only the listed numbers count,
     * not a range between them.
     */
    protected abstract List<Integer> supported_channel();

    @Override
    public void initialize() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public FREContext createContext(String contexttype) {
        return new FREContext() {
            @Override
            public Map<String, FREFunction> getFunctions() {
                // A fresh map is built on every getFunctions call.
                Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
                // 参数：渠道号、订单 JSON；返回是否发起了支付
                functions.put("pay", new FREFunction() {
                    @Override
                    public FREObject call(FREContext context, FREObject[] args) {
                        try {
                            // The order string is not parsed here, so a malformed order only fails
                            // later, when a payment calls jsonparameters.
                            ianepayment anepay = createpayment(args[0].getAsInt(),
                                    new bridgecontext(context, args[1].getAsString()));
                            if (null != anepay)
                                anepay.pay();
                            // True only when a payment object existed and pay returned without
                            // throwing; the payment's outcome reaches ActionScript later as status
                            // events.
                            return FREObject.newObject(null != anepay);
                        } catch (Exception e) {
                            Log.e("anebridge", "pay", e);
                            // Missing arguments, such as a call with one argument, throw here and
                            // end as null rather than false.
                            return null;
                        }
                    }
                });
                // 参数：渠道号；返回该渠道是否支持
                functions.put("issupported", new FREFunction() {
                    @Override
                    public FREObject call(FREContext context, FREObject[] args) {
                        try {
                            return FREObject.newObject(supported_channel().contains(args[0].getAsInt()));
                        } catch (Exception e) {
                            Log.e("anebridge", "issupported", e);
                            return null;
                        }
                    }
                });
                return functions;
            }

            @Override
            public void dispose() {
            }
        };
    }
}
