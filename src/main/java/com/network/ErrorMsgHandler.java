/*
 * Keeps a static table from server error codes to handlers. HttpClient's request and request2 pass
 * each nonzero error code here: a registered handler receives the message, and any other code
 * shows the error dialog.
 */
package com.network;

import com.alibaba.fastjson.JSONArray;
import com.dorvero.chain.widget.Alert;

import java.util.HashMap;
import java.util.Map;

public class ErrorMsgHandler {

    static Map<Long,HttpResultHandler> fliterCode = new HashMap<Long, HttpResultHandler>();

    public static void registerFliterCode(long code,HttpResultHandler resultHandler){
        // First registration wins: a second handler for the same code is ignored until
        // unRegisterFliter removes the first.
        if(!fliterCode.containsKey(code)){
            fliterCode.put(code, resultHandler);
        }
    }

    public static void unRegisterFliter(long code){
        HttpResultHandler resultHandler = fliterCode.get(code);
        if(resultHandler != null){
            fliterCode.remove(code);
        }
    }

    public static boolean isExistFliterCode(long code){
        return fliterCode.containsKey(code);
    }

    /**
     * The int code widens to long, so 5 finds a handler registered under 5L.
     */
    public static void handleReturnMsg(int code,String msg){
        if(isExistFliterCode(code)){
            fliterCodeEvent(code,msg);
        }else{
        	Alert.showErrorDialog(msg);
        }
    }

    private static void fliterCodeEvent(long code,String msg){
        HttpResultHandler resultHandler = fliterCode.get(code);
        if(resultHandler != null){
            // The message reaches the handler as a String through onSuccess, not onFailure.
            resultHandler.onSuccess(msg);
        }
    }
    private static String msgContentByCode(long code,JSONArray error){
        return error.getString(0);
    }
}
