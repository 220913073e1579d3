/*
 * Game activity for the Unity player whose one addition is routing activity results to the
 * Facebook plug-in singleton.
 */
package com.pelvanor.fatalcompass;

import android.content.Intent;

import com.pelvanor.fatalcompass.plugin.FacebookPlugin;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's launcher activity; hands activity results (the Facebook login answer) to the plugin.
 */
public class MainActivity extends UnityPlayerActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its requestCode, after the base class has seen it.
        FacebookPlugin.getInstance().OnActivityResult(requestCode, resultCode, data);
    }
}
