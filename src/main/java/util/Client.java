package util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Client {
    private static Retrofit retrofit = null;
    private static OkHttpClient.Builder clientBuilder=null;

    public static Retrofit getRetrofit() {
        if (clientBuilder==null)
        {clientBuilder=new OkHttpClient.Builder();

        // Timeouts, in minutes
        clientBuilder.connectTimeout(1, TimeUnit.MINUTES);
        clientBuilder.readTimeout(1, TimeUnit.MINUTES);
        }

        // Built only on the first call, so later changes to clientBuilder never reach the client.
        if (retrofit==null) {
            // The base URL must end in a slash, or Retrofit rejects it. The setting backend.url
            // points it at another server, such as a stand-in on this machine.
            retrofit=new Retrofit
                    .Builder()
                    .baseUrl(System.getProperty("backend.url", "https://backend.example/BINS/TIKTOKLIKES/"))
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
