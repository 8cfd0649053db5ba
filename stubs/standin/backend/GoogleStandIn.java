// Stands in, on the backend stand-in's port, for the two Google web services the app calls and that can't be had:
// Cloud Translation v2 (it cannot translate: it echoes the text, marked) and the Directions API (it cannot route:
// one straight route between origin and destination). Also draws the placeholder images the seed data links to.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageIO;

final class GoogleStandIn {

    private GoogleStandIn() {
    }

    /** The answer for a Google path, or null when the path is unknown. */
    static Object handle(BackendStandIn.Req r) {
        if (r.path.endsWith("/language/translate/v2")) return translate(r);
        if (r.path.endsWith("/maps/api/directions/json")) return directions(r);
        return null;
    }

    /** Translate v2 answer shape; each q comes back unchanged behind a marker, nothing is translated. */
    private static JsonObject translate(BackendStandIn.Req r) {
        JsonArray translations = new JsonArray();
        for (String text : r.q("q").split("\u0000")) {
            JsonObject t = new JsonObject();
            t.addProperty("translatedText", "[" + r.q("target") + ", not translated] " + text);
            t.addProperty("detectedSourceLanguage", text.matches("(?s).*[\\u0600-\\u06FF].*") ? "ar" : "en");
            t.addProperty("model", r.q("model"));
            translations.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** Directions answer with one route: a straight line of 10 steps from origin to destination. */
    private static JsonObject directions(BackendStandIn.Req r) {
        JsonObject answer = new JsonObject();
        double[] from = latLng(r.q("origin")), to = latLng(r.q("destination"));
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        if (from == null || to == null) {
            answer.addProperty("status", "INVALID_REQUEST");
            return answer;
        }
        StringBuilder line = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (int i = 0; i <= 10; i++) {
            long lat = Math.round((from[0] + (to[0] - from[0]) * i / 10) * 1e5);
            long lng = Math.round((from[1] + (to[1] - from[1]) * i / 10) * 1e5);
            encode(lat - lastLat, line);
            encode(lng - lastLng, line);
            lastLat = lat;
            lastLng = lng;
        }
        int meters = (int) distance(from, to);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", line.toString());
        JsonObject step = new JsonObject();
        step.add("start_location", point(from));
        step.add("end_location", point(to));
        step.add("distance", amount(meters, String.format(Locale.ROOT, "%.1f km", meters / 1000.0)));
        step.add("duration", amount(meters / 10, (meters / 600 + 1) + " mins"));
        step.add("polyline", polyline);
        JsonObject leg = step.deepCopy();
        leg.remove("polyline");
        JsonArray steps = new JsonArray();
        steps.add(step);
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline.deepCopy());
        route.addProperty("summary", "Straight line (stand-in, not a real route)");
        routes.add(route);
        answer.addProperty("status", "OK");
        return answer;
    }

    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Google's encoded polyline algorithm for one signed value (1e5 units). */
    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** Great-circle distance in meters. */
    private static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static JsonObject point(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static JsonObject amount(int value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    /** A plain square PNG whose colour follows the name, for image links in the seed data. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
