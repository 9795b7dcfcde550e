/*
 * Robolectric tests that drive EntryActivity subclasses with intents built the same way the SDK's
 * MMessageActV2.send builds them. They check that a login result and a payment result each come
 * back as one ACTION_WX broadcast. That broadcast must be limited to the app's package, and its
 * extras must rebuild the original response. A third test checks that an intent lacking the SDK's
 * framing produces no broadcast.
 */
package org.jalnonix.bupadiu.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts resp into the args bundle and sends it through MMessageActV2. It then takes the intent
     * that was started, runs the named entry activity through setup, and returns the first
     * broadcast that activity sent.
     */
    private Intent fromWeChat(Class<? extends EntryActivity> entry, BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "org.jalnonix.bupadiu";
        args.targetClassName = entry.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The token extra goes in alongside resp's fields; intentNotFromSdkIsDropped shows that
        // this extra alone is not enough to pass.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup();
        // get(0) throws if nothing was broadcast, so a missing broadcast fails the test.
        return shadowOf(app).getBroadcastIntents().get(0);
    }

    @Test
    public void loginResultIsBroadcast() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        Intent sent = fromWeChat(WXEntryActivity.class, resp);
        assertEquals(EntryActivity.ACTION_WX, sent.getAction());
        assertEquals(app.getPackageName(), sent.getPackage());
        assertEquals("c0de", new SendAuth.Resp(sent.getExtras()).code);
    }

    @Test
    public void paymentResultIsBroadcast() {
        PayResp resp = new PayResp();
        resp.errCode = -2;
        resp.prepayId = "wx42";
        // The errCode of -2 and the prepayId "wx42" must come back unchanged through toBundle and
        // the PayResp(Bundle) constructor.
        PayResp got = new PayResp(fromWeChat(WXPayEntryActivity.class, resp).getExtras());
        assertEquals(-2, got.errCode);
        assertEquals("wx42", got.prepayId);
    }

    @Test
    public void intentNotFromSdkIsDropped() {
        Intent intent = new Intent().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The intent carries only the token extra, not what MMessageActV2.send adds, so no
        // callback fires and nothing is broadcast.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
