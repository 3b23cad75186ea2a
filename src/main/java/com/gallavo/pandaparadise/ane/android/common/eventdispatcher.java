/*
 * Sends ActionScript a status event whose code is the numeric type as text and whose level is the
 * message, with null sent as "".
 */
package com.gallavo.pandaparadise.ane.android.common;

import com.adobe.fre.FREContext;

/**
 * 向 ActionScript 发送状态事件：code 为事件类型，level 为消息
 */
public class eventdispatcher {
    public static void asyncdispatch(FREContext context, int type, String message) {
        context.dispatchStatusEventAsync(Integer.toString(type), null == message ? "" : message);
    }
}
