/*
 * Reacts to push messages from the JPush SDK by reading the JSON in the intent extras and
 * dispatching on its mes_type field. Comment, reply, like and system messages all broadcast
 * MainActivity's SHOW_POINT_ACTION. Bill and print events open screens or send a print-finished
 * broadcast, and state changes show a toast. Malformed JSON or a missing mes_type is caught and
 * printed, so the broadcast ends with no action.
 */
package com.valmeto.mike.micourse.message.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.valmeto.mike.micourse.network.RequestManager;
import com.valmeto.mike.micourse.main.MainActivity;
import com.valmeto.mike.micourse.print.Bribery;
import com.valmeto.mike.micourse.print.SendBriberyDialogActivity;
import com.valmeto.mike.micourse.print.unfinishPrint.UnFinishPrintOrderActivity;
import com.valmeto.mike.micourse.widget.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The payload is the JPush extra string; when it is absent there is nothing to dispatch,
        // so the method logs and returns.
        String msg = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.i("PushMsgReceiver", "message arrive:" + msg);
        if (msg == null) {
            Log.e("PushMsgReceiver", "msg null");
            return;
        }
        try {
            JSONObject jo = new JSONObject(msg);
            String msgType = jo.getString("mes_type");
            switch (msgType) {
                case "comment":
                    notifyMainActivity(context);
                    break;
                case "reply":
                    notifyMainActivity(context);
                    break;
                case "like":
                    notifyMainActivity(context);
                    break;
                case "system":
                    notifyMainActivity(context);
                    break;
                case "BILL_GEN":
                    Intent intent1 = new Intent(context, UnFinishPrintOrderActivity.class);
                    // A receiver's context is not an Activity, so starting an activity from it
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    break;
                case "PRINT_FINISH":
                    // Acts only when RequestManager holds a cookie; otherwise a print-finish push
                    // is ignored.
                    if (RequestManager.getInstance(context).getCookie() != null) {
                        Intent intent2 = new Intent("com.valmeto.mike.micourseprintFinish");
                        // The print-finished broadcast is sent before the red envelope is parsed,
                        // so it still goes out when the additional or RedEnvelope fields are
                        // missing.
                        context.sendBroadcast(intent2);
                        try {
                            JSONObject additionalObj = jo.getJSONObject("additional");
                            JSONObject redEn = additionalObj.getJSONObject("RedEnvelope");
                            Bribery bribery = new Bribery();
                            bribery.id = redEn.getInt("id");
                            bribery.num = redEn.getInt("num");
                            // The dialog receives the envelope's id and num exactly as read from
                            // the push payload.
                            SendBriberyDialogActivity.start(context, bribery);
                        } catch (JSONException e) {
                            e.getMessage();
                            e.printStackTrace();
                        }
                    }
                    break;
                case "STATE_CHANGE":
                    try {
                        // A failure reading mes_content or showing the toast is caught here, so it
                        // never reaches the outer handler.
                        ToastUtil.show(context, jo.getString("mes_content"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    Log.e("PushMsgReceiver", "unexpected mes_type:" + msgType);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void notifyMainActivity(Context context) {
        // All four notification types share this one broadcast, so its receivers cannot tell them
        // apart.
        context.sendBroadcast(new Intent(MainActivity.SHOW_POINT_ACTION));
    }
}
