/*
 * Exercises the generated Apollo query classes offline: the variables JSON each query puts in its
 * request body, and how parse turns a response body into typed data or fails.
 */
package com.caltavo.snapacitor.sticker.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.apollographql.apollo.api.Operation;
import com.caltavo.snapacitor.sticker.kit.type.CountryCode;
import com.caltavo.snapacitor.sticker.kit.type.Locale;
import com.caltavo.snapacitor.sticker.kit.type.StickerItemType;
import com.google.gson.JsonParser;

import okio.ByteString;

import org.junit.Test;

public class SearchStickerQueryTest {
    /**
     * Composes the whole request body, then keeps only its variables object as compact JSON so the
     * assertions can compare exact strings.
     */
    private static String variables(Operation<?, ?, ?> query) {
        return JsonParser.parseString(query.composeRequestBody().utf8()).getAsJsonObject().get("variables").toString();
    }

    @Test
    public void requestBodyLeavesOutUnsetVariablesAndSendsExplicitNulls() {
        // A setter never called leaves its variable out, whereas count(null) writes an explicit
        // null; StickerApiServer takes an absent variable's default from the query text but treats
        // a null count as no limit.
        assertEquals("{\"searchText\":\"cat\"}", variables(SearchStickerQuery.builder().searchText("cat").build()));
        assertEquals("{\"searchText\":\"cat\",\"count\":null,\"countryCode\":\"FR\"}",
                variables(SearchStickerQuery.builder().searchText("cat").count(null).countryCode(CountryCode.FR).build()));
        assertEquals("{\"categoryCount\":2,\"locale\":\"FR_FR\"}",
                variables(BrowseStickersQuery.builder().categoryCount(2).locale(Locale.FR_FR).build()));
    }

    @Test
    public void parsingMapsUnknownItemTypesAndFailsOnMissingFields() throws Exception {
        SearchStickerQuery query = SearchStickerQuery.builder().searchText("cat").build();
        // HOLOGRAM is not one of the generated item types, so parsing is expected to map it to
        // $UNKNOWN instead of failing.
        String item = "{\"__typename\":\"Sticker\",\"itemType\":\"HOLOGRAM\",\"id\":\"x\",\"pngURL\":\"p\",\"thumbnailURL\":\"t\"}";
        String body = "{\"data\":{\"sticker\":{\"__typename\":\"StickerQuery\",\"searchStickers\":{\"__typename\":\"R\","
                + "\"stickerResults\":{\"__typename\":\"StickerResults\",\"items\":[" + item + "]}}}}}";

        SearchStickerQuery.Data data = query.parse(ByteString.encodeUtf8(body)).getData();
        assertEquals(StickerItemType.$UNKNOWN, data.sticker().searchStickers().stickerResults().items().get(0).itemType());
        // Dropping the id field, which the generated model requires, must make parse throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> query.parse(ByteString.encodeUtf8(body.replace(",\"id\":\"x\"", ""))));
    }
}
