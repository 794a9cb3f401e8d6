/*
 * The pages of the agreement: showUserAgreement and showPrivacyPolicy open the page at the URL
 * that ProtocolUtil holds in a dialog. ProtocalDialogCallback hears the answer to the agreement
 * dialog of ProtocolUtil.showProtocol.
 */
package com.quavoto.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;

public class ProtocolDialog {

    public interface ProtocalDialogCallback {
        void okCallback(boolean isAgree);

        void cancelCallback();
    }

    public static void showUserAgreement(Context context) {
        showPage(context, "用户协议", ProtocolUtil.getUserAgreementUrl());
    }

    public static void showPrivacyPolicy(Context context) {
        showPage(context, "隐私政策", ProtocolUtil.getPrivacyPolicyUrl());
    }

    private static void showPage(Context context, String title, String url) {
        WebView webView = new WebView(context);
        webView.loadUrl(url);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(webView)
                .setPositiveButton("关闭", null)
                .show();
    }
}
