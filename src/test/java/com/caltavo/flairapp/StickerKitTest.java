/*
 * Calls the sticker kit plugin's query methods through MainActivity's bridge via
 * MainActivityExample.call, which answers them from StickerApiServer and its catalogue.json on
 * loopback. Each test checks the sticker ids, and for browsing the category names, in the order
 * they come back, so the expectations depend on the catalogue's trend values, tags and categories.
 * A blank token and an unmappable country code must instead reject the call, and the rejection
 * message arrives as the cause of the ExecutionException thrown while waiting on the result.
 */
package com.caltavo.flairapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.getcapacitor.JSObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sticker kit's calls through MainActivity's bridge, answered from stubs/stickerapi/catalogue.json. */
@RunWith(RobolectricTestRunner.class)
public class StickerKitTest {
    private static final String PLUGIN = "SnapacitorStickerKitPlugin";

    private MainActivity activity;

    /**
     * A new activity per test gives each test its own bridge and plugin instances, while the
     * server started by MainActivityExample stays shared for the whole JVM.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Keeps array order, so the assertions check the order of the stickers as well as which ones
     * came back.
     */
    private static List<String> ids(JSONArray items) throws JSONException {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            ids.add(items.getJSONObject(i).getString("id"));
        }
        return ids;
    }

    @Test
    public void trendingStickersAreTheMostTrendingFirst() throws Exception {
        // Expects the three highest-trend stickers, highest first, because the server sorts by
        // descending trend before cutting to the count.
        JSObject results = MainActivityExample.call(activity, PLUGIN, "trendingStickers",
                "{\"apiToken\":\"t\",\"numberOfStickers\":3}");
        assertEquals(Arrays.asList("hi-wave", "cat-wave", "heart-eyes"), ids(results.getJSONArray("items")));
    }

    @Test
    public void browsingStickersLimitsCategoriesAndTheirStickers() throws Exception {
        JSObject section = MainActivityExample.call(activity, PLUGIN, "browsingStickers",
                "{\"apiToken\":\"t\",\"numberOfCategories\":2,\"numberOfStickers\":2,\"countryCode\":\"FR\",\"locale\":\"FR_FR\"}");
        JSONArray categories = section.getJSONArray("categories");
        assertEquals(2, categories.length());
        JSONObject greetings = categories.getJSONObject(0);
        assertEquals("Greetings", greetings.getString("name"));
        assertEquals(Arrays.asList("hi-wave", "good-morning"), ids(greetings.getJSONArray("items")));
        assertEquals(Arrays.asList("cat-wave", "dancing-cat"), ids(categories.getJSONObject(1).getJSONArray("items")));
    }

    @Test
    public void searchingStickersFindsOnlyMatchingStickers() throws Exception {
        // Only stickers tagged cat may match; the limit of 10 exceeds the three expected matches,
        // so nothing is cut.
        JSObject results = MainActivityExample.call(activity, PLUGIN, "searchingStickers",
                "{\"apiToken\":\"t\",\"searchText\":\"cat\",\"numberOfStickers\":10,\"countryCode\":\"US\",\"locale\":\"EN_US\"}");
        assertEquals(Arrays.asList("cat-wave", "dancing-cat", "sleepy-cat"), ids(results.getJSONArray("items")));
    }

    @Test
    public void aRefusedOrFailedQueryRejectsTheCall() {
        // An empty apiToken should produce a blank bearer token, which the server answers with 401
        // before it reads the query, so the call is rejected with the HTTP status line.
        ExecutionException refused = assertThrows(ExecutionException.class, () -> MainActivityExample.call(activity, PLUGIN,
                "trendingStickers", "{\"apiToken\":\"\",\"numberOfStickers\":3}"));
        assertEquals("HTTP 401 Unauthorized", refused.getCause().getMessage());

        // XX is expected to reach the server as $UNKNOWN, which is not in Java's ISO country list,
        // so the server returns a GraphQL error whose message rejects the call.
        ExecutionException failed = assertThrows(ExecutionException.class, () -> MainActivityExample.call(activity, PLUGIN,
                "searchingStickers", "{\"apiToken\":\"t\",\"searchText\":\"cat\",\"numberOfStickers\":10,\"countryCode\":\"XX\",\"locale\":\"EN_US\"}"));
        assertEquals("Value \"$UNKNOWN\" is not a valid CountryCode", failed.getCause().getMessage());
    }
}
