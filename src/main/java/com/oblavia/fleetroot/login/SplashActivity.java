/*
 * Forwards every launch to LoginActivity and then finishes itself, so it does not stay in the back
 * stack. EMAIL and PASS extras are copied only when the action is the custom splash action and the
 * type is text/plain; all other extras are dropped. If anything throws, the trace is logged and
 * this activity stays open.
 */
package com.oblavia.fleetroot.login;

import android.content.Intent;
import android.os.Bundle;

import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;

public class SplashActivity extends FleetrootAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent receivedIntent = getIntent();
        String action = receivedIntent.getAction();
        String type = receivedIntent.getType();
        try {
            Intent loginIntent = new Intent(SplashActivity.this, LoginActivity.class);
            if ("com.oblavia.fleetroot_splash_screen".equals(action) && type != null) {
                if ("text/plain".equals(type)) {
                    Bundle bundle = receivedIntent.getExtras();
                    if (bundle != null) {
                        // Only string values are copied, through getStringExtra, and keys other
                        // than EMAIL and PASS are skipped.
                        for (String key : receivedIntent.getExtras().keySet()) {
                            switch (key) {
                                case "EMAIL":
                                case "PASS":
                                    loginIntent.putExtra(key, receivedIntent.getStringExtra(key));
                                    break;
                            }
                        }
                    }
                }
            }
            startActivity(loginIntent);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
