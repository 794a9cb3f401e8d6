/*
 * Launcher screen that shows the configured version and, depending on "showPolicy", the privacy
 * and user agreement dialog. After agreement it waits for "splash_min_time" seconds, starts
 * TomatoEnter once per process and then finishes. A static flag prevents a second start of
 * TomatoEnter, and an instance flag keeps onResume from showing the dialog again.
 */
package com.quavoto.plugins;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dhg.unionwrapper.R;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.GlobalHandler;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PropertyHelper;
import com.quavoto.privacy.ProtocolDialog;
import com.quavoto.privacy.ProtocolUtil;

public class SplashActivity extends Activity {
    //这个值用于判断app是不是启动了 如果已经启动了 就不再启动了
    public static boolean isFirst = true;


    //用于判断onResume是否已经处理过
    private boolean sendResumeFlag = false;
    /**
     * Before the layout is built, it lets the window extend into the display cutout and points
     * AppConfig at this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //允许内容延伸到刘海区域
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            try {
                // The field is looked up by reflection; if that fails, the attributes are written
                // back unchanged.
                layoutParams.getClass().getField("layoutInDisplayCutoutMode").setInt(layoutParams,
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }catch (Exception e){}

            getWindow().setAttributes(layoutParams);
        }


        AppConfig.setContext(this);
        resetContentView();

    }

    private void resetContentView(){

        // The layout must contain a TextView with id app_version, or the next lines throw.
        setContentView( R.layout.splash_ad_show);

        TextView tvVersion = findViewById(R.id.app_version);
        tvVersion.setText( PropertyHelper.readConfig( this, "versionName", "1.0.0") );
    }

    private void showSplash(){
        enterMainScene("", true);
    }


    /**
     * reason is only logged. With waitForSplash true and no config, the delay is 2 seconds; false
     * skips the wait.
     */
    private void enterMainScene( String reason , boolean waitForSplash ) {
        LogHelper.printE("==================>enterMainScene by : " + reason);
        int min = Integer.parseInt(PropertyHelper.readConfig(this, "splash_min_time", "2"));
        int delay = (waitForSplash == false) ? 0 : min;
        GlobalHandler.getInstance().waitForSeconds( delay, new BooleanResultCB() {
            @Override
            public void OnResult(boolean value) {
                // isFirst is static, so it lasts while the process lives; a recreated splash only
                // finishes and does not start a second TomatoEnter.
                if (isFirst == true) {
                    isFirst = false;
                    //加载启动页完成之后进入关卡界面
                    Intent intent = new Intent(SplashActivity.this, TomatoEnter.class);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    /**
     * Runs its body once per instance; later resumes return early.
     */
    @Override
    protected void onResume() {
        super.onResume();

        LogHelper.printE("=====================>onResume:" + sendResumeFlag);

        if( sendResumeFlag == true ) {
            return;
        }

        String userUrl = PropertyHelper.readConfig(AppConfig.getContext(),"userAgreementUrl","");
        // The configured value is only checked for being non-empty; the bundled asset path is what
        // gets set.
        if(!userUrl.equals("")) {
            ProtocolUtil.setUserAgreementUrl("file:///android_asset/userAgreement.html");
        }
        String privacyUrl = PropertyHelper.readConfig(AppConfig.getContext(),"privacyPolicyUrl","");
        if(!privacyUrl.equals("")) {
            ProtocolUtil.setPrivacyPolicyUrl( "file:///android_asset/privacy.html" );
        }
        final String showPolicy = PropertyHelper.readConfig(AppConfig.getContext(),"showPolicy","1");
        //不需要显示协议
        if(showPolicy.equals("0")){
            showSplash();
        }else {

            ProtocolUtil.showProtocol( this, new ProtocolDialog.ProtocalDialogCallback() {
                @Override
                public void okCallback(boolean isAgree) {
                    showSplash();
                }

                @Override
                public void cancelCallback() {
                    if (showPolicy.equals("2")) {
                        System.exit(0);
                    } else {
                        GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast = Toast.makeText(SplashActivity.this, "您需要阅读并同意后才可以使用本应用", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        });
                    }
                }
            });
        }


        // Set after the dialog is requested, so resuming again after the dialog closes does not
        // show it a second time.
        sendResumeFlag = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and Home are consumed, so the user cannot leave the splash with them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //屏蔽返回键和Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
