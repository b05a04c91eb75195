/*
 * Activity whose onCreate only calls the superclass, adding no layout or behaviour of its own.
 */
package com.oblavia.fleetroot.MailUtils;

import android.os.Bundle;

import com.oblavia.fleetroot.helpers.FleetrootAppCompatActivity;

public class ACRASendMail extends FleetrootAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
