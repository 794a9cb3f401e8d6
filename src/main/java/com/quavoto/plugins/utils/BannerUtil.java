/*
 * Holds the banner view in the current activity's content, across its width, at the bottom or,
 * with bannerIsTop 1, at the top. shown is whether the game wants the banner; a banner put in
 * place later starts with that visibility.
 */
package com.quavoto.plugins.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavoto.plugins.item.ControlItem;

public class BannerUtil {
    private static View bannerView;
    private static boolean shown = false;

    public static void displayBanner(ControlItem item, View view) {
        LogHelper.printI("displayBanner " + item.mUnitParam);
        clear();
        bannerView = view;
        int gravity = (AppConfig.bannerIsTop == 1 ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        ViewGroup content = ((Activity) AppConfig.getContext()).findViewById(android.R.id.content);
        content.addView(view, params);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static void show() {
        shown = true;
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    public static void hide() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the banner view out of its activity.
     */
    public static void clear() {
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }

    public static void setShown(boolean value) {
        shown = value;
    }
}
