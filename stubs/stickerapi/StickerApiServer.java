// Stand-in for the GraphQL sticker API (not reachable here): a loopback HTTP server that answers
// the SearchSticker, TrendingStickers and BrowseStickers operations from catalogue.json beside it.
package stickerapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StickerApiServer {
    private static final Pattern DEFAULT = Pattern.compile("\\$(\\w+)\\s*:\\s*[\\w!]+\\s*=\\s*(\"[^\"]*\"|[\\w.-]+)");
    private static final Pattern ARGUMENT = Pattern.compile("(\\w+)\\s*:\\s*\\$(\\w+)");

    private final JsonObject catalogue;
    private final HttpServer server;

    private StickerApiServer(Path catalogue) throws IOException {
        this.catalogue = JsonParser.parseString(Files.readString(catalogue)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/graphql", this::handle);
        server.start();
    }

    /** Starts the server on a free loopback port. */
    public static StickerApiServer start(Path catalogue) throws IOException {
        return new StickerApiServer(catalogue);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/graphql";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.substring(7).isBlank()) {
            send(exchange, 401, "{\"errors\":[{\"message\":\"Missing bearer token\"}]}");
            return;
        }
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject response = new JsonObject();
        try {
            response.add("data", answer(request));
        } catch (IllegalArgumentException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            JsonArray errors = new JsonArray();
            errors.add(error);
            response.add("errors", errors);
            response.add("data", JsonNull.INSTANCE);
        }
        send(exchange, 200, response.toString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The arguments of the query's fields, with the document's defaults for variables left out. */
    private static Map<String, JsonElement> arguments(String query, JsonObject variables) {
        // Unlike a GraphQL server, which parses the document, this scans the whole query text with
        // regular expressions, so two fields that use the same argument name share one map entry
        // and the last match wins.
        Map<String, JsonElement> defaults = new HashMap<>();
        Matcher d = DEFAULT.matcher(query);
        while (d.find()) {
            String value = d.group(2);
            defaults.put(d.group(1), JsonParser.parseString(value.startsWith("\"") || value.matches("-?\\d+") ? value : "\"" + value + "\""));
        }
        Map<String, JsonElement> arguments = new HashMap<>();
        Matcher a = ARGUMENT.matcher(query);
        while (a.find()) {
            String variable = a.group(2);
            JsonElement value = variables.has(variable) ? variables.get(variable) : defaults.get(variable);
            arguments.put(a.group(1), value == null ? JsonNull.INSTANCE : value);
        }
        return arguments;
    }

    /**
     * Each operation always gets the same fixed response fields, whatever the query's selection
     * set asks for, whereas a GraphQL server returns only the selected fields.
     */
    private JsonObject answer(JsonObject request) {
        String operation = request.get("operationName").getAsString();
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject() ? request.getAsJsonObject("variables") : new JsonObject();
        Map<String, JsonElement> args = arguments(request.get("query").getAsString(), variables);
        validate(args.get("countryCode"), Arrays.asList(Locale.getISOCountries()), "CountryCode");
        List<String> locales = new ArrayList<>();
        catalogue.getAsJsonArray("locales").forEach(locale -> locales.add(locale.getAsString()));
        validate(args.get("locale"), locales, "Locale");

        JsonObject sticker = typed("StickerQuery");
        switch (operation) {
            case "SearchSticker": {
                List<String> words = Arrays.asList(args.get("searchText").getAsString().toLowerCase(Locale.ROOT).trim().split("\\s+"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject item : byTrend()) {
                    List<String> tags = new ArrayList<>();
                    item.getAsJsonArray("tags").forEach(tag -> tags.add(tag.getAsString()));
                    if (tags.containsAll(words)) {
                        found.add(item);
                    }
                }
                sticker.add("searchStickers", withResults("SearchStickersResponse", found, args.get("numberResults")));
                break;
            }
            case "TrendingStickers":
                sticker.add("trendingStickers", withResults("TrendingStickersResponse", byTrend(), args.get("numberResults")));
                break;
            case "BrowseStickers": {
                JsonArray categories = new JsonArray();
                for (JsonElement name : limit(catalogue.getAsJsonArray("categories").asList(), args.get("numberCategories"))) {
                    List<JsonObject> inCategory = new ArrayList<>();
                    for (JsonObject item : byTrend()) {
                        if (item.get("category").equals(name)) {
                            inCategory.add(item);
                        }
                    }
                    JsonObject category = typed("StickerCategory");
                    category.add("name", name);
                    category.add("items", items(limit(inCategory, args.get("numberResultsPerCategory"))));
                    categories.add(category);
                }
                JsonObject section = typed("StickerSection");
                section.add("categories", categories);
                JsonObject categoryStickers = typed("CategoryStickersResponse");
                categoryStickers.add("stickerSection", section);
                sticker.add("categoryStickers", categoryStickers);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown operation " + operation);
        }
        JsonObject data = new JsonObject();
        data.add("sticker", sticker);
        return data;
    }

    private static void validate(JsonElement value, List<String> allowed, String type) {
        if (value != null && !value.isJsonNull() && !allowed.contains(value.getAsString())) {
            throw new IllegalArgumentException("Value " + value + " is not a valid " + type);
        }
    }

    private List<JsonObject> byTrend() {
        List<JsonObject> stickers = new ArrayList<>();
        catalogue.getAsJsonArray("stickers").forEach(item -> stickers.add(item.getAsJsonObject()));
        stickers.sort(Comparator.comparingInt((JsonObject item) -> item.get("trend").getAsInt()).reversed());
        return stickers;
    }

    /** An explicit null count sets no limit. */
    private static <T> List<T> limit(List<T> list, JsonElement count) {
        return count == null || count.isJsonNull() ? list : list.subList(0, Math.min(list.size(), Math.max(0, count.getAsInt())));
    }

    private JsonObject withResults(String typename, List<JsonObject> stickers, JsonElement count) {
        JsonObject results = typed("StickerResults");
        results.add("items", items(limit(stickers, count)));
        JsonObject response = typed(typename);
        response.add("stickerResults", results);
        return response;
    }

    private JsonArray items(List<JsonObject> stickers) {
        String base = catalogue.get("mediaBase").getAsString();
        JsonArray items = new JsonArray();
        for (JsonObject sticker : stickers) {
            JsonObject item = typed("Sticker");
            item.add("itemType", sticker.get("itemType"));
            item.add("id", sticker.get("id"));
            item.addProperty("pngURL", base + sticker.get("id").getAsString() + ".png");
            item.addProperty("thumbnailURL", base + sticker.get("id").getAsString() + "-thumb.png");
            items.add(item);
        }
        return items;
    }

    private static JsonObject typed(String typename) {
        JsonObject object = new JsonObject();
        object.addProperty("__typename", typename);
        return object;
    }
}
