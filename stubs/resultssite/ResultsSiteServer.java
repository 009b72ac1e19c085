/*
 * Stand-in for the lottery results website that the app reads. The real site cannot be reached
 * from the build/test environment, so this small local HTTP server serves the same kinds of pages,
 * computed from the request and from the draws listed in draws.txt (see that file for its format).
 *
 * Pages:
 *   GET /                                                     small HTML page, sets a session cookie
 *   GET /print_results.php?lottery_id=N&num_draws=M&sort_numbers=1
 *                                                             results table, newest draw first
 *   GET /lotto-results/GAME/dividends/DRAW                    dividends table of one draw
 *   anything else                                             404
 *
 * Only the JDK is used (com.sun.net.httpserver).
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

public final class ResultsSiteServer {

    /** Default data file, relative to the working directory. */
    public static final Path DEFAULT_DATA_FILE = Path.of("stubs", "resultssite", "draws.txt");

    /** A game: its URL slug, the site's lottery id, its shape and its draw weekday. */
    record Game(String slug, int lotteryId, String title, int mainCount, int suppCount,
                int suppMax, int divisionCount, DayOfWeek weekday) {
        boolean isPowerball() {
            return slug.equals("powerball");
        }
    }

    /** One division of a draw: prize as shown on the site (e.g. "$1,234.50") and number of winners. */
    record Division(String prize, int winners) {}

    /** One draw, numbers in drawn order. */
    record Draw(Game game, int number, String date, List<Integer> main, List<Integer> supp,
                List<Division> divisions) {}

    private static final List<Game> GAMES = List.of(
            new Game("saturday-lotto", 5, "Saturday Lotto", 6, 2, 45, 6, DayOfWeek.SATURDAY),
            new Game("oz-lotto", 8, "Oz Lotto", 7, 2, 45, 7, DayOfWeek.TUESDAY),
            new Game("powerball", 13, "Powerball", 6, 1, 20, 8, DayOfWeek.THURSDAY),
            new Game("monday-lotto", 1, "Monday Lotto", 6, 2, 45, 6, DayOfWeek.MONDAY),
            new Game("wednesday-lotto", 3, "Wednesday Lotto", 6, 2, 45, 6, DayOfWeek.WEDNESDAY));

    private static final DateTimeFormatter DATE_FORMAT =
            DateTimeFormatter.ofPattern("EEE dd/MM/yyyy", Locale.ENGLISH);
    private static final Pattern PRIZE = Pattern.compile("\\$\\d{1,3}(,\\d{3})*\\.\\d{2}");
    private static final Pattern DIVIDENDS_PATH =
            Pattern.compile("/lotto-results/([a-z-]+)/dividends/(\\d{1,9})");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Draws per game slug, newest (highest draw number) first. */
    private final Map<String, List<Draw>> drawsByGame;
    private final HttpServer server;
    private final ExecutorService executor;

    private ResultsSiteServer(Map<String, List<Draw>> drawsByGame, HttpServer server,
                              ExecutorService executor) {
        this.drawsByGame = drawsByGame;
        this.server = server;
        this.executor = executor;
    }

    public static ResultsSiteServer start(int port) {
        return start(port, DEFAULT_DATA_FILE);
    }

    public static ResultsSiteServer start(int port, Path dataFile) {
        Map<String, List<Draw>> draws = loadDraws(dataFile);
        try {
            HttpServer http = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "results-site");
                t.setDaemon(true);
                return t;
            });
            ResultsSiteServer site = new ResultsSiteServer(draws, http, executor);
            http.createContext("/", site::handle);
            http.setExecutor(executor);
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
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ResultsSiteServer site = start(port);
        System.out.println(site.getRootUrl());
        // The server's dispatcher thread keeps the JVM running until it is killed.
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 404, errorPage(404, "Not Found"));
                return;
            }
            if (path.equals("/")) {
                String session = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
                exchange.getResponseHeaders().add("Set-Cookie",
                        "PHPSESSID=" + session + "; Path=/; HttpOnly");
                send(exchange, 200, page("Lottery Results",
                        "<h1>Lottery Results</h1>\n<ul>\n" + GAMES.stream()
                                .map(g -> "<li><a href=\"/print_results.php?lottery_id=" + g.lotteryId()
                                        + "&amp;num_draws=5&amp;sort_numbers=1\">" + g.title() + "</a></li>\n")
                                .collect(Collectors.joining()) + "</ul>"));
            } else if (path.equals("/print_results.php")) {
                handleResults(exchange);
            } else {
                var m = DIVIDENDS_PATH.matcher(path);
                if (m.matches()) {
                    handleDividends(exchange, m.group(1), Integer.parseInt(m.group(2)));
                } else {
                    send(exchange, 404, errorPage(404, "Not Found"));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, errorPage(500, "Internal Server Error"));
        }
    }

    private void handleResults(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Integer lotteryId = parsePositive(query.get("lottery_id"));
        Integer numDraws = parsePositive(query.get("num_draws"));
        String sortParam = query.getOrDefault("sort_numbers", "0");
        if (lotteryId == null || numDraws == null
                || !(sortParam.equals("0") || sortParam.equals("1"))) {
            send(exchange, 400, errorPage(400, "Bad Request"));
            return;
        }
        Game game = GAMES.stream().filter(g -> g.lotteryId() == lotteryId).findFirst().orElse(null);
        if (game == null) {
            send(exchange, 404, errorPage(404, "Unknown lottery"));
            return;
        }
        boolean sort = sortParam.equals("1");
        StringBuilder body = new StringBuilder();
        body.append("<h1>").append(game.title()).append(" Results</h1>\n");
        body.append("<table>\n");
        body.append("<tr><td>Draw</td><td>Date</td><td>Winning Numbers</td><td>")
                .append(game.isPowerball() ? "Powerball" : "Supplementary").append("</td></tr>\n");
        List<Draw> draws = drawsByGame.getOrDefault(game.slug(), List.of());
        for (Draw d : draws.subList(0, Math.min(numDraws, draws.size()))) {
            body.append("<tr><td>").append(d.number())
                    .append("</td><td>").append(d.date())
                    .append("</td><td>").append(join(d.main(), sort))
                    .append("</td><td>").append(join(d.supp(), sort))
                    .append("</td></tr>\n");
        }
        body.append("</table>");
        send(exchange, 200, page(game.title() + " Results", body.toString()));
    }

    private void handleDividends(HttpExchange exchange, String slug, int drawNumber) throws IOException {
        Draw draw = drawsByGame.getOrDefault(slug, List.of()).stream()
                .filter(d -> d.number() == drawNumber).findFirst().orElse(null);
        if (draw == null) {
            send(exchange, 404, errorPage(404, "Draw not found"));
            return;
        }
        String title = draw.game().title() + " Draw " + drawNumber + " Dividends";
        StringBuilder body = new StringBuilder();
        body.append("<h1>").append(title).append("</h1>\n");
        body.append("<p>").append(draw.date()).append("</p>\n");
        body.append("<table>\n");
        body.append("<tr><td>Division</td><td>Prize</td><td>Winners</td></tr>\n");
        for (int i = 0; i < draw.divisions().size(); i++) {
            Division div = draw.divisions().get(i);
            body.append("<tr><td>Division ").append(i + 1)
                    .append("</td><td>").append(div.prize())
                    .append("</td><td>").append(div.winners())
                    .append("</td></tr>\n");
        }
        body.append("</table>");
        send(exchange, 200, page(title, body.toString()));
    }

    private static String join(List<Integer> numbers, boolean sort) {
        List<Integer> shown = new ArrayList<>(numbers);
        if (sort) {
            shown.sort(Comparator.naturalOrder());
        }
        return shown.stream()
                .map(String::valueOf)
                .collect(Collectors.joining(", "));
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> result = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                result.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // malformed escape: leave the parameter out, which makes the request a 400
            }
        }
        return result;
    }

    /** A positive whole number, or null when missing or malformed. */
    private static Integer parsePositive(String s) {
        if (s == null || !s.matches("\\d{1,9}")) {
            return null;
        }
        int n = Integer.parseInt(s);
        return n > 0 ? n : null;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"UTF-8\">\n<title>" + title
                + "</title>\n</head>\n<body>\n" + body + "\n</body>\n</html>\n";
    }

    private static String errorPage(int status, String message) {
        return page(status + " " + message, "<h1>" + status + " " + message + "</h1>");
    }

    private static void send(HttpExchange exchange, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        String acceptEncoding = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.getResponseHeaders().set("Vary", "Accept-Encoding");
        if (acceptEncoding != null && acceptEncoding.toLowerCase(Locale.ROOT).contains("gzip")) {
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

    // ---------------------------------------------------------------- data file

    /** Reads draws.txt; fails with the line number on anything that does not fit its game. */
    static Map<String, List<Draw>> loadDraws(Path dataFile) {
        List<String> lines;
        try {
            lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read draw data " + dataFile.toAbsolutePath(), e);
        }
        Map<String, List<Draw>> result = new HashMap<>();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).strip();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                Draw draw = parseDraw(line);
                List<Draw> draws = result.computeIfAbsent(draw.game().slug(), k -> new ArrayList<>());
                if (draws.stream().anyMatch(d -> d.number() == draw.number())) {
                    throw new IllegalArgumentException("duplicate draw " + draw.number());
                }
                draws.add(draw);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException(
                        dataFile + ":" + (i + 1) + ": " + e.getMessage(), e);
            }
        }
        result.values().forEach(l -> l.sort(Comparator.comparingInt(Draw::number).reversed()));
        return result;
    }

    private static Draw parseDraw(String line) {
        String[] f = line.split("\\s*\\|\\s*");
        if (f.length != 6) {
            throw new IllegalArgumentException("expected 6 fields separated by |, got " + f.length);
        }
        Game game = GAMES.stream().filter(g -> g.slug().equals(f[0])).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown game " + f[0]));
        int number = Integer.parseInt(f[1]);
        LocalDate date;
        try {
            date = LocalDate.parse(f[2], DATE_FORMAT);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("bad date '" + f[2] + "'");
        }
        if (date.getDayOfWeek() != game.weekday()) {
            throw new IllegalArgumentException(game.slug() + " is drawn on " + game.weekday());
        }
        List<Integer> main = numbers(f[3], game.mainCount(), 45, "main numbers");
        List<Integer> supp = numbers(f[4], game.suppCount(), game.suppMax(), "supplementaries");
        HashSet<Integer> distinct = new HashSet<>(main);
        if (!game.isPowerball()) {
            distinct.addAll(supp);
        }
        if (distinct.size() != main.size() + (game.isPowerball() ? 0 : supp.size())) {
            throw new IllegalArgumentException("repeated number");
        }
        List<Division> divisions = new ArrayList<>();
        for (String pair : f[5].split("\\s+")) {
            String[] pw = pair.split("/");
            if (pw.length != 2 || !PRIZE.matcher(pw[0]).matches() || !pw[1].matches("\\d+")) {
                throw new IllegalArgumentException("bad division '" + pair + "', expected e.g. $1,234.50/7");
            }
            divisions.add(new Division(pw[0], Integer.parseInt(pw[1])));
        }
        if (divisions.size() != game.divisionCount()) {
            throw new IllegalArgumentException(game.slug() + " has " + game.divisionCount()
                    + " divisions, got " + divisions.size());
        }
        return new Draw(game, number, f[2], List.copyOf(main), List.copyOf(supp), List.copyOf(divisions));
    }

    private static List<Integer> numbers(String field, int count, int max, String what) {
        List<Integer> list = new ArrayList<>();
        for (String s : field.split("\\s+")) {
            int n = Integer.parseInt(s);
            if (n < 1 || n > max) {
                throw new IllegalArgumentException(what + ": " + n + " is not in 1.." + max);
            }
            list.add(n);
        }
        if (list.size() != count) {
            throw new IllegalArgumentException("expected " + count + " " + what + ", got " + list.size());
        }
        return list;
    }
}
