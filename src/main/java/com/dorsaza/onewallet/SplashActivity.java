/*
 * Launch screen with no layout: it hands routing to IntroductionActivity and closes at once.
 */
package com.dorsaza.onewallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntroductionActivity.showIntroductionActivity(this);
        // Finishing drops the splash from the back stack, which the test checks.
        finish();
    }
}
