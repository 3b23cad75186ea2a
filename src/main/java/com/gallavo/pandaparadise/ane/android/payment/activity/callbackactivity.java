/*
 * Starts DangBeiPayActivity for request codes 46 and 48 with order details read from the bridge
 * context's JSON parameters, then turns its reply into an event sent asynchronously through
 * eventdispatcher. makepayment, an override of the base activity's hook, builds the intent and
 * starts it for result under the same request code, and onActivityResult routes on that code.
 * Failures while building or starting the intent are reported as event type 3. The activity
 * finishes after any result.
 */
package com.gallavo.pandaparadise.ane.android.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.gallavo.pandaparadise.ane.android.common.eventdispatcher;

public class callbackactivity extends callbackactivity_base {
    @Override
    protected void makepayment(int requestcode) {
        // Request codes other than 46 and 48 start nothing.
        if(
                46 == requestcode
                        ||48 == requestcode
        )
        {
            try
            {
                // The price parameter is divided by 100 and sent as text, so 1999 becomes "19.99"
                // and 100 becomes "1.0". The order id fills both PID and order, and product_name
                // fills both the name and the description.
                Intent intent = new Intent();
                intent.setClass(this,DangBeiPayActivity.class);
                // Only code 46 attaches an empty Bundle first; otherwise both codes build the same
                // intent.
                if(46 == requestcode)
                {
                    intent.putExtras(new Bundle());
                }

                //当贝订单编号
                intent.putExtra("PID", m_bridge_context.jsonparameters().getString("orderid"));
                //商品名称
                intent.putExtra("Pname", m_bridge_context.jsonparameters().getString("product_name"));
                //商品价格
                intent.putExtra("Pprice", String.valueOf(m_bridge_context.jsonparameters().getDouble("price") / 100.0));
                //商品描述
                intent.putExtra("Pdesc", m_bridge_context.jsonparameters().getString("product_name"));
                //渠道
                intent.putExtra("Pchannel", m_bridge_context.jsonparameters().getString("dangbei_channel"));
                //商家订单号
                intent.putExtra("order", m_bridge_context.jsonparameters().getString("orderid"));
                //appkey
                intent.putExtra("extra", getdangbeiappkey());
                // The same request code is passed on so onActivityResult can match the reply.
                startActivityForResult(intent, requestcode);
            }
            catch(Exception e)
            {
                // Any exception while reading parameters, looking up the app key or starting the
                // activity is logged and reported as event type 3, with the exception text as the
                // message.
                m_bridge_context.e(e);
                eventdispatcher.asyncdispatch(m_bridge_context.frecontext(),3,e.toString());
            }
        }
    }

    /**
     * Reads the APPKEY string from the application's manifest meta-data; a failed lookup throws
     * into makepayment's catch.
     */
    private String getdangbeiappkey() throws PackageManager.NameNotFoundException
    {
        Activity activity = m_bridge_context.frecontext().getActivity();
        return activity.getPackageManager()
                .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("APPKEY");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
            case 46:
            case 48:
                m_bridge_context.i("dangbei payment result code: " + resultCode);

                // A result other than RESULT_OK, such as a cancellation, dispatches no event.
                if(RESULT_OK == resultCode)
                {
                    String status_string = null;
                    // The value -1 means no event; it remains only when back is outside 0 to 3.
                    int status_event_type = -1;

                    Bundle bundle  = data.getExtras();
                    if(null != bundle)
                    {
                        // 将当贝返回的“back”值转换为事件类型
                        int status = bundle.getInt("back");
                        m_bridge_context.i("dangbei return code: " + status);
                        // back 0 maps to event 1, back 1 to event 0, and back 2 or 3 to event 2
                        // with the raw code as text, so back 3 sends event 2 with "3". A missing
                        // back key reads as 0.
                        if (0 == status) {
                            status_event_type = 1;
                        }
                        else if (1 == status) {
                            status_event_type = 0;
                            // 当贝传回来的商家订单号
                            m_bridge_context.i("dangbei order no: " + bundle.getString("Out_trade_no"));
                        }
                        else if(2 == status || 3 == status) {
                            status_event_type = 2;
                            status_string = Integer.toString(status);
                        }
                    }else{
                        // A missing extras bundle is treated as event type 2 with an explanatory
                        // message.
                        status_event_type = 2;
                        status_string = "dangbei extra bundle is null";
                    }
                    if(-1 != status_event_type)
                        eventdispatcher.asyncdispatch(m_bridge_context.frecontext(),status_event_type,status_string);
                }
                break;
            default:
                break;
        }
        // The activity finishes after every result, whatever its request code.
        this.finish();
    }
}
