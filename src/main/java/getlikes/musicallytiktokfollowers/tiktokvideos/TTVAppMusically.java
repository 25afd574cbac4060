/*
 * Sets up the application process: attachBaseContext installs MultiDex, and onCreate initializes
 * Firebase and then starts the Mobile Ads SDK, but only when a non-empty AdMob app ID is stored in
 * default shared preferences.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import util.Const;

public class TTVAppMusically extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String appId = pref.getString(Const.appIdAdmob, "");
        if (!appId.isEmpty()){
            MobileAds.initialize(getApplicationContext(), appId);
        }
    }
}
