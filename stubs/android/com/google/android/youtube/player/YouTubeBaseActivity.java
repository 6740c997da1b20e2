// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which needs the
// YouTube app on the device: a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
