/*
 * Sets no layout; it makes one asynchronous request and always moves on to MainActMusically,
 * whether the request answers well, answers badly or fails. Retrofit runs the callback on the main
 * thread, so storeSettings and then openMainScreen run there in that order.
 */
package getlikes.musicallytiktokfollowers.tiktokvideos;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import datamodel.DataSplash;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppApi;
import util.Client;
import util.Const;

/**
 * The launcher: fetches the ad settings from the backend, stores them, then opens the main screen.
 * When the fetch fails the stored settings stay.
 */
public class SplashActMusically extends ActivityBaseMusically {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Client.getRetrofit().create(AppApi.class).fetchData().enqueue(new Callback<DataSplash>() {
            @Override
            public void onResponse(Call<DataSplash> call, Response<DataSplash> response) {
                DataSplash data = response.body();
                // A non-2xx answer gives a null body, and a body may lack the ALLID block;
                // checking both keeps storeSettings from dereferencing null.
                if (data != null && data.getALLID() != null) {
                    storeSettings(data);
                }
                openMainScreen();
            }

            @Override
            public void onFailure(Call<DataSplash> call, Throwable t) {
                openMainScreen();
            }
        });
    }

    /**
     * Writes all seven keys in one edit. A null value from the response removes that key instead
     * of storing it.
     */
    final void storeSettings(DataSplash data) {
        DataSplash.ALLID ids = data.getALLID();
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so the next screen already sees the values.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString(Const.appIdAdmob, ids.amAppId)
                .putString(Const.bannerIdAdmob, ids.amBannerId)
                .putString(Const.fullIdAdmob, ids.amFullId)
                .putString(Const.appIdFan, ids.fbAppId)
                .putString(Const.bannerIdFan, ids.fbBannerId)
                .putString(Const.fullIdFan, ids.fbFullId)
                .putString(Const.privacyPolicy, data.getPrivcypolcy())
                .apply();
    }

    final void openMainScreen() {
        startActivity(new Intent(this, MainActMusically.class));
        // finish takes the launcher off the back stack, so Back from the main screen does not
        // return to it.
        finish();
    }
}
