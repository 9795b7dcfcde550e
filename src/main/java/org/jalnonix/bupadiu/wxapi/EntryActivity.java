/*
 * Relays what WeChat sends to the rest of the app. The WeChat SDK starts this activity, and
 * onCreate hands the intent to the SDK's handleIntent, which calls back onReq or onResp. Each
 * callback writes the request or response into a Bundle with toBundle and broadcasts it. The
 * activity then finishes without showing anything.
 */
package org.jalnonix.bupadiu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands what WeChat brings on to the app as one broadcast, its extras the toBundle of it.
 */
public class EntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String ACTION_WX = "org.jalnonix.bupadiu.wxapi.WX";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        // finish runs after handleIntent, and the tests read the broadcast straight after setup,
        // so the callback has already sent it by this point.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        Bundle extras = new Bundle();
        req.toBundle(extras);
        send(extras);
    }

    @Override
    public void onResp(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        send(extras);
    }

    private void send(Bundle extras) {
        // setPackage restricts delivery to receivers inside this app's own package.
        sendBroadcast(new Intent(ACTION_WX).setPackage(getPackageName()).putExtras(extras));
    }
}
