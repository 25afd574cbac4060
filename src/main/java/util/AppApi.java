/*
 * Retrofit endpoint fetching one JSON file and parsing it into DataSplash.
 */
package util;

import datamodel.DataSplash;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AppApi {
    @GET("TiktokLikesbkad.json")
    Call<DataSplash> fetchData();
}
