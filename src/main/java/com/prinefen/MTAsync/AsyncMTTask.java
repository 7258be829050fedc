package com.prinefen.MTAsync;

import android.content.Context;

import com.norvalia.AsyncLib.AsyncSoapTask;

/**
 * The request flow of the EKO async classes, as AsyncMTSubmitOTP and AsyncMTVerifyAc do it:
 * AsyncSoapTask's, with the class's own error code and request values escaped. An empty reply shows the
 * error code, as a reply without JSON does.
 */
abstract class AsyncMTTask extends AsyncSoapTask {

    AsyncMTTask(Context context, String errorCode) {
        this.context = context;
        this.errorCode = errorCode;
    }

    /** AsyncSoapTask's MRREQ with the values escaped. */
    public static String getMRREQ(String reqType, String... nameValues) {
        return getMRREQ(true, reqType, nameValues);
    }
}
