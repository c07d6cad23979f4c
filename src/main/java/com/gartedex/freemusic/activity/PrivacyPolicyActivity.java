/*
 * Builds its screen in code rather than from a layout: the policy string goes into a TextView
 * wrapped in a ScrollView, so text longer than the screen can scroll.
 */
package com.gartedex.freemusic.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartedex.freemusic.R;

/**
 * The privacy policy; the home button closes it.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_policy_text);
        ScrollView scroll = new ScrollView(this);
        // Pads the scroll view for the system bars so the text doesn't sit under them.
        scroll.setFitsSystemWindows(true);
        scroll.addView(text);
        setContentView(scroll);
    }
}
