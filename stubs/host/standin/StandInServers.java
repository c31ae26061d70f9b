// Stand-in servers for the two services the app reaches over the network and that can't be had here:
// The Movie Database's web API (TMDb, v3) and the torrent index that jpa.Jpa searches. Both listen on
// 127.0.0.1 at a free port, answer from the data files beside this one (tmdb.json, torrents.json) by
// filtering, sorting and paging them, and are started once per JVM. start() points the app's settings,
// the system properties tmdb.url and torrent.index.url, at them. While down is set, both close each
// connection unanswered, as a server that can't be reached does.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandInServers {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final int PAGE_SIZE = 20;
    private static final List<String> DETAIL_ONLY = Arrays.asList("genres", "runtime", "budget", "revenue", "status",
            "production_companies", "production_countries", "credits");

    public static volatile boolean down;

    public static synchronized void start() throws IOException {
        if (System.getProperty("tmdb.url") != null) {
            return;
        }
        JsonNode tmdb = JSON.readTree(StandInServers.class.getResource("tmdb.json"));
        JsonNode torrents = JSON.readTree(StandInServers.class.getResource("torrents.json"));
        String tmdbServer = serve("/3/", exchange -> tmdb(exchange, tmdb));
        // images are asked for at the server's /t/p/, where there are none: the app shows its placeholders
        ((ObjectNode) tmdb.path("configuration").path("images")).put("base_url", tmdbServer + "t/p/")
                .put("secure_base_url", tmdbServer + "t/p/");
        String indexUrl = serve("/torrents/", exchange -> torrents(exchange, torrents)) + "torrents/search?";
        System.setProperty("torrent.index.url", indexUrl);
        System.setProperty("tmdb.url", tmdbServer + "3/");
    }

    private static String serve(String path, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            if (down) {
                exchange.close();
            } else {
                handler.handle(exchange);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void tmdb(HttpExchange exchange, JsonNode data) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/3/".length());
        Map<String, String> query = query(exchange);
        List<JsonNode> movies = new ArrayList<>();
        data.path("movies").forEach(movies::add);
        // Only the key's presence is checked, so any value passes; TMDb itself answers an invalid
        // key with this same 401 and status code 7.
        if (!query.containsKey("api_key")) {
            reply(exchange, 401, error(7, "Invalid API key: You must be granted a valid key."));
        } else if (path.equals("configuration")) {
            reply(exchange, 200, data.path("configuration"));
        } else if (path.equals("discover/movie")) {
            String language = query.get("with_original_language");
            movies.removeIf(movie -> language != null && !movie.path("original_language").asText().equals(language));
            movies.removeIf(movie -> !movie.path("release_date").asText().startsWith(query.getOrDefault("year", "")));
            movies.removeIf(movie -> movie.path("release_date").asText().compareTo(
                    query.getOrDefault("release_date.lte", "9999")) > 0);
            reply(exchange, 200, page(movies, query));
        } else if (path.equals("search/movie")) {
            // Matches on title words only and ignores the year and primary_release_year filters
            // that TMDb's search applies. It also ignores the language parameter, which TMDb uses
            // to translate titles and overviews.
            movies.removeIf(movie -> !hasEveryWord(movie.path("title").asText(), query.getOrDefault("query", "")));
            reply(exchange, 200, page(movies, query));
        } else if (path.matches("movie/\\d+")) {
            movies.removeIf(movie -> !path.equals("movie/" + movie.path("id").asInt()));
            if (movies.isEmpty()) {
                reply(exchange, 404, error(34, "The resource you requested could not be found."));
                return;
            }
            // TMDb gives every movie its lists, empty where it knows nothing, and credits when asked for them
            ObjectNode reply = movies.get(0).deepCopy();
            for (String list : Arrays.asList("genres", "production_companies", "production_countries")) {
                reply.withArray(list);
            }
            if (Arrays.asList(query.getOrDefault("append_to_response", "").split(",")).contains("credits")) {
                reply.with("credits").withArray("cast");
                reply.with("credits").withArray("crew");
            } else {
                reply.remove("credits");
            }
            reply(exchange, 200, reply);
        } else {
            reply(exchange, 404, error(34, "The resource you requested could not be found."));
        }
    }

    // include_adult, sort_by (default popularity.desc) and page, as TMDb reads them for its lists
    private static ObjectNode page(List<JsonNode> movies, Map<String, String> query) {
        if (!Boolean.parseBoolean(query.getOrDefault("include_adult", "false"))) {
            movies.removeIf(movie -> movie.path("adult").asBoolean());
        }
        String[] sortBy = query.getOrDefault("sort_by", "popularity.desc").split("\\.");
        Comparator<JsonNode> order = Comparator.comparing((JsonNode movie) -> movie.path(sortBy[0]),
                (a, b) -> a.isNumber() || b.isNumber() ? Double.compare(a.asDouble(), b.asDouble())
                        : a.asText().compareTo(b.asText()));
        movies.sort(sortBy.length > 1 && sortBy[1].equals("asc") ? order : order.reversed());
        // Any page number is served here, and a page past the end simply gives empty results; TMDb
        // answers a page above 500 with an error.
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        ObjectNode reply = JSON.createObjectNode().put("page", page)
                .put("total_pages", Math.max(1, (movies.size() + PAGE_SIZE - 1) / PAGE_SIZE))
                .put("total_results", movies.size());
        ArrayNode results = reply.putArray("results");
        for (JsonNode movie : movies.subList(Math.min(movies.size(), (page - 1) * PAGE_SIZE),
                Math.min(movies.size(), page * PAGE_SIZE))) {
            results.add(((ObjectNode) movie.deepCopy()).without(DETAIL_ONLY));
        }
        return reply;
    }

    private static void torrents(HttpExchange exchange, JsonNode data) throws IOException {
        String term = query(exchange).getOrDefault("q", "");
        ArrayNode results = JSON.createArrayNode();
        for (JsonNode torrent : data) {
            if (hasEveryWord(torrent.path("name").asText(), term)) {
                results.add(torrent);
            }
        }
        reply(exchange, 200, results);
    }

    // every word of the term, case-insensitive, in the name
    private static boolean hasEveryWord(String name, String term) {
        String lowerName = name.toLowerCase(Locale.ROOT);
        return Arrays.stream(term.toLowerCase(Locale.ROOT).split("\\s+")).allMatch(lowerName::contains);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static ObjectNode error(int code, String message) {
        return JSON.createObjectNode().put("status_code", code).put("status_message", message).put("success", false);
    }

    private static void reply(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
