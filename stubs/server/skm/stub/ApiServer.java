/*
 * Stand-in for the agency's SKM API server, which is not here. It answers every ServiceAPI
 * endpoint that the app calls (all but "saran"), and the store listing page that Splashscreen
 * reads, from the data in api-data.json beside it, and keeps in memory what the app stores.
 * Mount it on a com.sun.net.httpserver.HttpServer; the app's base address is http://host:port/api/.
 */
package skm.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ApiServer implements HttpHandler {
    /** The whole data set, as read from the data file and as changed by the app's requests. */
    public final JsonObject data;

    public ApiServer(Path dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), form);
        readForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        String path = exchange.getRequestURI().getPath();
        switch (path) {
            case "/api/login": login(exchange, form); break;
            case "/api/showVersion": {
                JsonArray list = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("store")) {
                    JsonObject store = new JsonObject();
                    store.addProperty("url_playstore", "http://" + exchange.getRequestHeaders().getFirst("Host")
                            + element.getAsJsonObject().get("url_playstore").getAsString());
                    list.add(store);
                }
                send(exchange, 200, list);
                break;
            }
            case "/store/details": listing(exchange); break;
            case "/api/showIKM": ikm(exchange, form.get("dinas_id")); break;
            case "/api/showLayanan": send(exchange, 200, where("layanan", "dinas_id", form.get("dinas_id"))); break;
            case "/api/showPendidikan": send(exchange, 200, data.get("pendidikan")); break;
            case "/api/showPekerjaan": send(exchange, 200, data.get("pekerjaan")); break;
            case "/api/showPertanyaan": pertanyaan(exchange, form.get("layanan_id")); break;
            case "/api/showNilaiJawaban": nilaiJawaban(exchange, form.get("pertanyaan_id"), form.get("nm_jawaban")); break;
            case "/api/storeResponden": storeResponden(exchange, form); break;
            case "/api/storeJawaban": storeJawaban(exchange, form); break;
            default: send(exchange, 404, message("Tidak ditemukan"));
        }
    }

    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject user = find("users", "username", form.get("username"));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
            send(exchange, 401, message("Username atau password salah"));
            return;
        }
        user = user.deepCopy();
        user.remove("password");
        JsonObject reply = new JsonObject();
        reply.add("user", user);
        reply.addProperty("token", UUID.randomUUID().toString());
        send(exchange, 200, reply);
    }

    /** The store listing page, in the markup whose selectors Splashscreen reads. */
    private void listing(HttpExchange exchange) throws IOException {
        String[] facts = {"Diupdate", "Ukuran", "Download", data.get("version").getAsString()};
        StringBuilder html = new StringBuilder("<html><body><div class=\"PHBdkd\"><div><span>Yang baru</span></div></div>");
        html.append("<div class=\"PHBdkd\"><div><span>");
        List<String> notes = new ArrayList<>();
        for (JsonElement note : data.getAsJsonArray("update_notes")) {
            notes.add(note.getAsString());
        }
        html.append(String.join("<br>", notes)).append("</span></div></div>");
        for (String fact : facts) {
            html.append("<div class=\"hAyfc\"><span class=\"htlgb\"><div><span class=\"htlgb\">")
                    .append(fact).append("</span></div></span></div>");
        }
        send(exchange, 200, html.append("</body></html>").toString(), "text/html; charset=utf-8");
    }

    /**
     * The agency's index: the mean score of each element over the stored answers, the mean of
     * those means times 25, and its grade.
     */
    private void ikm(HttpExchange exchange, String dinasId) throws IOException {
        JsonObject dinas = find("dinas", "id", dinasId);
        if (dinas == null) {
            send(exchange, 404, message("Dinas tidak ditemukan"));
            return;
        }
        Map<String, double[]> elements = new LinkedHashMap<>();
        for (JsonElement element : where("jawaban", "dinas_id", dinasId)) {
            JsonObject answer = element.getAsJsonObject();
            double[] sum = elements.computeIfAbsent(answer.get("unsur_pelayanan_id").getAsString(), k -> new double[2]);
            sum[0] += answer.get("nilai").getAsDouble();
            sum[1]++;
        }
        double means = 0;
        for (double[] sum : elements.values()) {
            means += sum[0] / sum[1];
        }
        double score = elements.isEmpty() ? 0 : Math.round(means / elements.size() * 25 * 100) / 100.0;
        JsonObject reply = new JsonObject();
        reply.addProperty("nm_instansi", dinas.get("nm_instansi").getAsString());
        reply.addProperty("total_layanan", where("layanan", "dinas_id", dinasId).size());
        reply.addProperty("total_responden", where("responden", "dinas_id", dinasId).size());
        reply.addProperty("nilai_ikm", String.format(Locale.US, "%.2f", score));
        reply.addProperty("nilai_mutu_ikm", score >= 88.31 ? "A" : score >= 76.61 ? "B" : score >= 65.00 ? "C" : "D");
        send(exchange, 200, reply);
    }

    /**
     * One-element list: the service, with its questions and their four answers under generate; an
     * empty list for a service it doesn't hold.
     */
    private void pertanyaan(HttpExchange exchange, String layananId) throws IOException {
        JsonObject layanan = find("layanan", "id", layananId);
        JsonArray list = new JsonArray();
        if (layanan == null) {
            send(exchange, 200, list);
            return;
        }
        JsonArray questions = new JsonArray();
        for (JsonElement element : where("pertanyaan", "layanan_id", layananId)) {
            JsonObject stored = element.getAsJsonObject();
            JsonObject question = new JsonObject();
            question.add("id", stored.get("id"));
            question.add("unsur_pelayanan_id", stored.get("unsur_pelayanan_id"));
            question.add("pertanyaan", stored.get("pertanyaan"));
            JsonArray answers = new JsonArray();
            for (int i = 0; i < 4; i++) {
                answers.add(answer(stored, i));
            }
            question.add("jawaban_responden", answers);
            questions.add(question);
        }
        JsonObject generate = new JsonObject();
        generate.add("pertanyaan_reponden", questions);
        JsonObject reply = layanan.deepCopy();
        reply.add("generate", generate);
        list.add(reply);
        send(exchange, 200, list);
    }

    private void nilaiJawaban(HttpExchange exchange, String pertanyaanId, String nmJawaban) throws IOException {
        JsonObject question = find("pertanyaan", "id", pertanyaanId);
        int index = nmJawaban == null || nmJawaban.length() != 1 ? -1 : "ABCD".indexOf(nmJawaban);
        if (question == null || index < 0) {
            send(exchange, 404, message("Jawaban tidak ditemukan"));
            return;
        }
        send(exchange, 200, answer(question, index));
    }

    private JsonObject answer(JsonObject question, int index) {
        String letter = String.valueOf("ABCD".charAt(index));
        JsonObject answer = new JsonObject();
        answer.addProperty("id", question.get("id").getAsInt() * 10 + index + 1);
        answer.add("generate_pertanyaan_id", question.get("id"));
        answer.addProperty("urutan_jawaban", index + 1);
        answer.addProperty("nm_jawaban", letter);
        answer.add("detail_jawaban", question.getAsJsonArray("jawaban").get(index));
        answer.add("nilai", data.getAsJsonObject("nilai").get(letter));
        answer.addProperty("status", 1);
        return answer;
    }

    private void storeResponden(HttpExchange exchange, Map<String, String> form) throws IOException {
        if (find("layanan", "id", form.get("layanan_id")) == null) {
            send(exchange, 422, message("Layanan tidak ditemukan"));
            return;
        }
        JsonArray respondents = data.getAsJsonArray("responden");
        int id = 1;
        for (JsonElement element : respondents) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject respondent = new JsonObject();
        respondent.addProperty("id", id);
        for (String key : new String[]{"dinas_id", "layanan_id", "jk", "usia", "nik", "pendidikan_id", "pekerjaan_id", "device"}) {
            respondent.addProperty(key, form.get(key));
        }
        respondents.add(respondent);
        JsonObject reply = message("Responden tersimpan");
        reply.addProperty("responden_id", id);
        send(exchange, 200, reply);
    }

    /** Stores each answer of the comma-joined lists for the respondent, with the total and saran. */
    private void storeJawaban(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject respondent = find("responden", "id", form.get("responden_id"));
        String[] elements = String.valueOf(form.get("unsurPelayanan")).split(",");
        String[] questions = String.valueOf(form.get("pertanyaanResponden")).split(",");
        String[] scores = String.valueOf(form.get("jawabanResponden")).split(",");
        if (respondent == null || elements.length != questions.length || questions.length != scores.length) {
            send(exchange, 422, message("Data jawaban tidak lengkap"));
            return;
        }
        for (int i = 0; i < scores.length; i++) {
            JsonObject answer = new JsonObject();
            answer.addProperty("responden_id", respondent.get("id").getAsInt());
            answer.addProperty("dinas_id", form.get("dinas_id"));
            answer.addProperty("layanan_id", form.get("layanan_id"));
            answer.addProperty("unsur_pelayanan_id", elements[i]);
            answer.addProperty("pertanyaan_id", questions[i]);
            answer.addProperty("nilai", Integer.valueOf(scores[i]));
            data.getAsJsonArray("jawaban").add(answer);
        }
        respondent.addProperty("total", form.get("total"));
        respondent.addProperty("saran", form.get("saran_responden"));
        send(exchange, 200, message("Jawaban tersimpan"));
    }

    private JsonArray where(String table, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject find(String table, String key, String value) {
        JsonArray rows = where(table, key, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private static void readForm(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, body.toString(), "application/json; charset=utf-8");
    }

    /** Answers with body as the given content type; also used by the tests for markup of their own. */
    public static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
