// Stand-in for the Unity engine's player activity. The engine is the host of these plug-ins and is
// not rebuilt here: this is a plain Activity and no more, so that the game's activity can extend it.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's version creates and drives a UnityPlayer; this one starts nothing.
 */
public class UnityPlayerActivity extends Activity {
}
