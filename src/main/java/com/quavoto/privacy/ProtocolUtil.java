/*
 * The agreement dialog and the URLs of its two pages. Agree closes it and calls okCallback(true);
 * disagree calls cancelCallback and leaves it open, so the user can still agree.
 */
package com.quavoto.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProtocolUtil {
    /**
     * Both URLs stay empty until their setters run; the page dialogs read them only when a page
     * button is pressed, so set them before showProtocol.
     */
    private static String userAgreementUrl = "";
    private static String privacyPolicyUrl = "";

    public static void setUserAgreementUrl(String url) {
        userAgreementUrl = url;
    }

    public static String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public static void setPrivacyPolicyUrl(String url) {
        privacyPolicyUrl = url;
    }

    public static String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public static void showProtocol(final Activity activity, final ProtocolDialog.ProtocalDialogCallback callback) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // Sixteen density-independent pixels in pixels: at density 2.0 this is 32, at 1.5 it is
        // 24; the cast drops any fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        TextView message = new TextView(activity);
        message.setText("请阅读并同意《用户协议》和《隐私政策》后开始使用本应用。");
        content.addView(message);
        // Each page opens in a dialog of its own on top, and the agreement dialog stays showing
        // behind it.
        content.addView(pageButton(activity, "《用户协议》", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDialog.showUserAgreement(activity);
            }
        }));
        content.addView(pageButton(activity, "《隐私政策》", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDialog.showPrivacyPolicy(activity);
            }
        }));

        // Not cancelable, so back and outside touches do nothing; agree, whose builder listener
        // calls okCallback(true) and then lets the dialog close, is the only way out.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(content)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.okCallback(true);
                    }
                })
                .setNegativeButton("不同意", null)
                .show();
        // Set after show, so that disagree does not close the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            // getButton gives null until show has built the dialog's views, which is why this
            // listener can only be attached after show.
            @Override
            public void onClick(View v) {
                // Runs on each press of disagree, so cancelCallback may fire many times before the
                // user agrees.
                callback.cancelCallback();
            }
        });
    }

    private static Button pageButton(Activity activity, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
