/*
 * Stand-in for the lottery results website that the app reads. The real site cannot be reached
 * from the build/test environment, so this small local HTTP server serves the same kinds of pages,
 * computed from the request and from the draws listed in draws.txt (see that file for its format).
 *
 * Pages:
 *   GET /                                                     small HTML page (opens the session)
 *   GET /print_results.php?lottery_id=N&num_draws=M&sort_numbers=1
 *                                                             results table, newest draw first
 *   GET /lotto-results/GAME/dividends/DRAW                    dividends table of one draw
 *   anything else                                             404
 *
 * A request that accepts gzip gets a gzip-encoded body.
 */
package resultssite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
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
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.GZIPOutputStream;

public final class ResultsSiteServer {

    public static final Path DEFAULT_DATA_FILE = Path.of("stubs", "resultssite", "draws.txt");

    /** The games by lottery id, as the app asks for them, with their dividends path and title. */
    private static final Map<Integer, String[]> GAMES = Map.of(
            5, new String[] {"saturday-lotto", "Saturday Lotto"},
            8, new String[] {"oz-lotto", "Oz Lotto"},
            13, new String[] {"powerball", "Powerball"},
            1, new String[] {"monday-lotto", "Monday Lotto"},
            3, new String[] {"wednesday-lotto", "Wednesday Lotto"});

    private static final Pattern RESULTS_QUERY = Pattern.compile("lottery_id=(\\d+)&num_draws=(\\d+)(&sort_numbers=(\\d))?");
    private static final Pattern DIVIDENDS_PATH = Pattern.compile("/lotto-results/([a-z-]+)/dividends/(\\d+)");

    /** One line of draws.txt: game, number, date, main numbers, supplementaries, divisions. */
    record Draw(String game, int number, String date, String[] main, String[] supp, String[] divisions) {}

    /** Each game's draws, newest (highest number) first. */
    private final Map<String, List<Draw>> drawsByGame;
    private final HttpServer server;

    private ResultsSiteServer(Map<String, List<Draw>> drawsByGame, HttpServer server) {
        this.drawsByGame = drawsByGame;
        this.server = server;
    }

    public static ResultsSiteServer start(int port) {
        return start(port, DEFAULT_DATA_FILE);
    }

    public static ResultsSiteServer start(int port, Path dataFile) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ResultsSiteServer site = new ResultsSiteServer(loadDraws(dataFile), http);
            http.createContext("/", site::handle);
            http.start();
            return site;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot start results site on port " + port, e);
        }
    }

    public String getRootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ResultsSiteServer site = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        // The server's dispatcher thread keeps the JVM running until it is killed.
        System.out.println(site.getRootUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            Matcher dividends = DIVIDENDS_PATH.matcher(path);
            if (path.equals("/")) {
                send(exchange, 200, page("Lottery Results", "<h1>Lottery Results</h1>"));
            } else if (path.equals("/print_results.php")) {
                handleResults(exchange, RESULTS_QUERY.matcher(String.valueOf(exchange.getRequestURI().getRawQuery())));
            } else if (dividends.matches()) {
                handleDividends(exchange, dividends.group(1), Integer.parseInt(dividends.group(2)));
            } else {
                send(exchange, 404, page("404 Not Found", "<h1>404 Not Found</h1>"));
            }
        }
    }

    private void handleResults(HttpExchange exchange, Matcher query) throws IOException {
        String[] game = query.matches() ? GAMES.get(Integer.parseInt(query.group(1))) : null;
        if (game == null) {
            send(exchange, 404, page("404 Unknown lottery", "<h1>404 Unknown lottery</h1>"));
            return;
        }
        boolean sort = "1".equals(query.group(4));
        StringBuilder body = new StringBuilder("<h1>" + game[1] + " Results</h1>\n<table>\n");
        body.append("<tr><td>Draw</td><td>Date</td><td>Winning Numbers</td><td>")
                .append(game[0].equals("powerball") ? "Powerball" : "Supplementary").append("</td></tr>\n");
        List<Draw> draws = drawsByGame.getOrDefault(game[0], List.of());
        for (Draw d : draws.subList(0, Math.min(Integer.parseInt(query.group(2)), draws.size()))) {
            body.append("<tr><td>").append(d.number()).append("</td><td>").append(d.date())
                    .append("</td><td>").append(join(d.main(), sort))
                    .append("</td><td>").append(join(d.supp(), sort)).append("</td></tr>\n");
        }
        send(exchange, 200, page(game[1] + " Results", body.append("</table>").toString()));
    }

    private void handleDividends(HttpExchange exchange, String game, int drawNumber) throws IOException {
        Draw draw = drawsByGame.getOrDefault(game, List.of()).stream()
                .filter(d -> d.number() == drawNumber).findFirst().orElse(null);
        if (draw == null) {
            send(exchange, 404, page("404 Draw not found", "<h1>404 Draw not found</h1>"));
            return;
        }
        StringBuilder body = new StringBuilder("<p>" + draw.date() + "</p>\n<table>\n");
        body.append("<tr><td>Division</td><td>Prize</td><td>Winners</td></tr>\n");
        for (int i = 0; i < draw.divisions().length; i++) {
            String[] prizeAndWinners = draw.divisions()[i].split("/");
            body.append("<tr><td>Division ").append(i + 1).append("</td><td>").append(prizeAndWinners[0])
                    .append("</td><td>").append(prizeAndWinners[1]).append("</td></tr>\n");
        }
        send(exchange, 200, page("Draw " + drawNumber + " Dividends", body.append("</table>").toString()));
    }

    /** The numbers joined by ", ", in ascending order when sorted. */
    private static String join(String[] numbers, boolean sort) {
        Stream<Integer> shown = Arrays.stream(numbers).map(Integer::valueOf);
        return (sort ? shown.sorted() : shown).map(String::valueOf).collect(Collectors.joining(", "));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n<title>" + title
                + "</title>\n</head>\n<body>\n" + body + "\n</body>\n</html>\n";
    }

    private static void send(HttpExchange exchange, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        String acceptEncoding = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        if (acceptEncoding != null && acceptEncoding.contains("gzip")) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(buffer)) {
                gzip.write(bytes);
            }
            bytes = buffer.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads draws.txt: lines of six fields separated by " | ", # comments and blank lines skipped. */
    static Map<String, List<Draw>> loadDraws(Path dataFile) throws IOException {
        Map<String, List<Draw>> result = new HashMap<>();
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.strip().split("\\s*\\|\\s*");
            result.computeIfAbsent(f[0], k -> new ArrayList<>()).add(new Draw(f[0], Integer.parseInt(f[1]), f[2],
                    f[3].split("\\s+"), f[4].split("\\s+"), f[5].split("\\s+")));
        }
        result.values().forEach(l -> l.sort(Comparator.comparingInt(Draw::number).reversed()));
        return result;
    }
}
