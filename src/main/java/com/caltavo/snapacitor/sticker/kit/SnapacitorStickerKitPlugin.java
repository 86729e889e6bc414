/*
 * Exposes three plugin methods that the JavaScript side calls to fetch trending, browsed or
 * searched stickers from a GraphQL service and get them back as JSON. Each method reads its
 * arguments from the PluginCall, builds a fresh Apollo client carrying the caller's bearer token,
 * and enqueues one query. The method returns at once, and the same PluginCall is later resolved or
 * rejected from the query's callback. Success turns the selected part of the data into a JSObject
 * through Gson. No state is kept between calls.
 */
package com.caltavo.snapacitor.sticker.kit;

import android.util.Log;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.exception.ApolloException;
import com.getcapacitor.JSObject;
import com.getcapacitor.NativePlugin;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.google.gson.Gson;
import com.caltavo.snapacitor.sticker.kit.type.CountryCode;
import com.caltavo.snapacitor.sticker.kit.type.Locale;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;

@NativePlugin()
public class SnapacitorStickerKitPlugin extends Plugin {

    /**
     * Builds a new client on each plugin call, so each token stays with its own request. The
     * endpoint comes from the system property snapacitor.serverUrl and falls back to the built-in
     * GraphQL URL when that property is unset.
     */
    private ApolloClient apolloClient(String apiToken) {

        return ApolloClient
                .builder()
                .serverUrl(System.getProperty("snapacitor.serverUrl", "https://graph.snapchat.com/graphql"))
                .okHttpClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Every request through this client gets the header "Bearer " plus the
                        // token. A null token is concatenated as the text "null" rather than
                        // leaving the header out.
                        return chain.proceed(
                                chain.request().newBuilder()
                                .addHeader("Authorization", "Bearer "+apiToken)
                                .build());
                    }
                }).build())
                .build();
    }

    @PluginMethod()
    public void trendingStickers(final PluginCall call) {

        String apiToken = call.getString("apiToken");
        // getInt gives an Integer that is unboxed here. A missing numberOfStickers therefore
        // throws NullPointerException before any request is sent, and that happens outside the
        // try.
        int numberOfStickers = call.getInt("numberOfStickers");

        try {

            // enqueue runs the query asynchronously, so this method returns before any response
            // arrives. Only the callbacks below finish the PluginCall.
            apolloClient(apiToken)
                .query(TrendingStickersQuery.builder()
                    .count(numberOfStickers)
                    .build()
                ).enqueue(new ApolloCall.Callback<TrendingStickersQuery.Data>() {

                @Override
                public void onResponse(com.apollographql.apollo.api.Response<TrendingStickersQuery.Data> response) {

                    // A GraphQL error, such as a refused token, leaves no data to read.
                    if (response.hasErrors()) {
                        // Only the first GraphQL error's message reaches the caller; any further
                        // errors are dropped.
                        call.reject(response.getErrors().get(0).getMessage());
                        return;
                    }

                    try {

                        Gson gson = new Gson();
                        // The JSObject constructor parses the Gson text as a JSON object. If that
                        // text is not an object, for example an array, it throws JSONException,
                        // and the catch below only prints it.
                        JSObject result = new JSObject(gson.toJson(response.getData().sticker().trendingStickers().stickerResults()));
                        call.resolve(result);

                    } catch (JSONException e) {

                        e.printStackTrace();

                    }

                }

                @Override
                public void onFailure(ApolloException error) {

                    // A transport or parse failure rejects the call.
                    Log.d("TrendingStickers", "ERRRR: " + error.getLocalizedMessage());
                    call.reject(error.getLocalizedMessage());

                }

            });

        } catch (Error error) {

            Log.d("TrendingStickers", "ERRRR: " + error.getMessage());

        }

        // Runs right after enqueue, without waiting for the response. It registers the app cache
        // directory with File.deleteOnExit, and only trendingStickers does this.
        getContext().getCacheDir().deleteOnExit();

    }

    @PluginMethod()
    public void browsingStickers(final PluginCall call) {

        String apiToken = call.getString("apiToken");
        int categoryCount = call.getInt("numberOfCategories");
        int stickerCount = call.getInt("numberOfStickers");
        // The country and locale strings are turned into the query's enum types through
        // safeValueOf before they become query variables.
        CountryCode countryCode = CountryCode.safeValueOf(call.getString("countryCode"));
        Locale locale = Locale.safeValueOf(call.getString("locale"));

        try {

            apolloClient(apiToken)
                .query(BrowseStickersQuery.builder()
                    .categoryCount(categoryCount)
                    .stickerCount(stickerCount)
                    .countryCode(countryCode)
                    .locale(locale)
                    .build()
                ).enqueue(new ApolloCall.Callback<BrowseStickersQuery.Data>() {

                @Override
                public void onResponse(com.apollographql.apollo.api.Response<BrowseStickersQuery.Data> response) {

                    // A GraphQL error, such as a refused token, leaves no data to read.
                    if (response.hasErrors()) {
                        call.reject(response.getErrors().get(0).getMessage());
                        return;
                    }

                    try {

                        Gson gson = new Gson();
                        // Returns the stickerSection part of the category data, so the caller gets
                        // sections grouped by category rather than a flat list.
                        JSObject result = new JSObject(gson.toJson(response.getData().sticker().categoryStickers().stickerSection()));
                        call.resolve(result);

                    } catch (JSONException e) {

                        e.printStackTrace();

                    }

                }

                @Override
                public void onFailure(ApolloException error) {

                    // Uses getMessage, while trendingStickers uses getLocalizedMessage, so the
                    // text of the rejection can differ between the two methods.
                    Log.d("BrowsingStickers", "ERRRR: " + error.getMessage());
                    call.reject(error.getMessage());

                }

            });

        } catch (Error error) {

            Log.d("BrowsingStickers", "ERRRR: " + error.getMessage());

        }

    }

    @PluginMethod()
    public void searchingStickers(final PluginCall call) {

        String apiToken = call.getString("apiToken");
        String searchText = call.getString("searchText");
        int numberOfStickers = call.getInt("numberOfStickers");
        CountryCode countryCode = CountryCode.safeValueOf(call.getString("countryCode"));
        Locale locale = Locale.safeValueOf(call.getString("locale"));

        try {

            apolloClient(apiToken)
                .query(SearchStickerQuery.builder()
                    .searchText(searchText)
                    .count(numberOfStickers)
                    .countryCode(countryCode)
                    .locale(locale)
                    .build()
                ).enqueue(new ApolloCall.Callback<SearchStickerQuery.Data>() {

                @Override
                public void onResponse(com.apollographql.apollo.api.Response<SearchStickerQuery.Data> response) {

                    // A GraphQL error, such as a refused token, leaves no data to read.
                    if (response.hasErrors()) {
                        call.reject(response.getErrors().get(0).getMessage());
                        return;
                    }

                    // Logs the raw search results before they are serialized, which lets what the
                    // server sent be compared with what the caller receives.
                    Log.d("SearchingStickers", "RESPONSE: " + response.getData().sticker().searchStickers.stickerResults);

                    try {

                        Gson gson = new Gson();
                        JSObject result = new JSObject(gson.toJson(response.getData().sticker().searchStickers().stickerResults()));
                        call.resolve(result);

                    } catch (JSONException e) {

                        e.printStackTrace();

                    }

                }

                @Override
                public void onFailure(ApolloException error) {

                    Log.d("SearchingStickers", "ERRRR: " + error.getMessage());
                    // Rejects with the failure's message. Apollo calls onFailure for transport or
                    // parse failures, and GraphQL-level errors are handled in onResponse above.
                    call.reject(error.getMessage());

                }

            });

        } catch (Error error) {

            Log.d("SearchingStickers", "ERRRR: " + error.getMessage());

        }

    }

}
