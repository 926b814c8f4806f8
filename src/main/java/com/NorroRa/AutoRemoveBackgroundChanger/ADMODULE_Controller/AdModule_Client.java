/*
 * Lazily builds and caches two Retrofit instances with a Gson converter: one for
 * MyAppControl.BASE_URL and one for a caller-supplied base URL. Each is created on its first call
 * and returned unchanged after that, with no synchronization.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller;

import com.NorroRa.AutoRemoveBackgroundChanger.MyAppControl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdModule_Client {
    private static Retrofit retrofit = null;

    /**
     * BASE_URL is read only on the first call, so later changes to it do not affect the cached
     * client.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyAppControl.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Retrofit retrofit1 = null;

    // The first base URL passed in is kept for all later calls.
    public static Retrofit getClient1(String baseUrl) {
        if (retrofit1 == null) {
            retrofit1 = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit1;
    }
}
