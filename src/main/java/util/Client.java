package util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Client {
    private static Retrofit retrofit = null;
    private static OkHttpClient.Builder clientBuilder=null;

    public static Retrofit getRetrofit() {
        if (clientBuilder==null)
        {clientBuilder=new OkHttpClient.Builder();

        // Timeouts, in minutes
        clientBuilder.x = Util.a("timeout", TimeUnit.MINUTES);
        clientBuilder.y = Util.a("timeout", TimeUnit.MINUTES);
        }

        // Built only on the first call, so later changes to clientBuilder never reach the client.
        if (retrofit==null) {
            // The base URL must end in a slash, or Retrofit rejects it.
            retrofit=new Retrofit
                    .Builder()
                    .baseUrl("https://backend.example/BINS/TIKTOKLIKES/")
                    .client(clientBuilder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
