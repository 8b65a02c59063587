package com.wd.shucn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wd.shucn.MApp;

/**
 * Takes a link shared from another app (ACTION_SEND text): stores it under "shared_url" and brings
 * up the main screen, whose onResume offers it in the "添加书籍网址" box.
 */
public class SharedUrlActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MApp.getPreferences().edit().putString("shared_url", getIntent().getStringExtra(Intent.EXTRA_TEXT)).apply();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
