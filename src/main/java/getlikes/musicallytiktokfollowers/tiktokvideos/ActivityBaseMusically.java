package getlikes.musicallytiktokfollowers.tiktokvideos;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity, so each has the support action bar.
 */
public class ActivityBaseMusically extends AppCompatActivity {
}
