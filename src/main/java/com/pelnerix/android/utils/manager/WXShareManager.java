/*
 * Keeps one WeChat SDK handle for the process, created from the application context and registered
 * with the app id on first use. Through it, shareMiniApp sends a mini program card to a single
 * chat. Callers get the instance first and then share.
 */
package com.pelnerix.android.utils.manager;

import android.content.Context;

import com.pelnerix.android.contant.Contants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享小程序给好友（会话）
 */
public class WXShareManager {

    private static WXShareManager instance;
    private IWXAPI api;

    private WXShareManager(Context context) {
        // The application context is used so the cached singleton does not keep the first calling
        // activity alive.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Contants.APP_ID, true);
        api.registerApp(Contants.APP_ID);
    }

    public static WXShareManager getInstance(Context context) {
        // Only the first caller's context builds the instance; the context argument is ignored on
        // later calls.
        if (instance == null) {
            instance = new WXShareManager(context);
        }
        return instance;
    }

    /**
     * @param webpageUrl page shown by WeChat versions that cannot open mini programs
     * @param userName   the mini program's original id
     * @param path       page path inside the mini program
     * @param thumb      JPEG thumbnail, under Contants.IMAGE_SIZE bytes
     */
    public void shareMiniApp(String webpageUrl, String userName, String path, String title, String description, byte[] thumb) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;
        // The release type points the card at the published mini program rather than a development
        // or trial build.
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = userName;
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes the transaction string differ between shares, so a reply can be
        // matched to its request.
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // The session scene sends the card to one chat rather than to Moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
