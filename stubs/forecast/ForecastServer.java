/*
 * Stand-in for the forecast web API that the app calls (GET /v1/forecast):
 * a small local server whose answers are computed from the request and the clock.
 * Tests and the start command run it on a loopback port.
 */
package forecast;

import static java.lang.Math.*;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.*;
import java.util.*;

public class ForecastServer {
	private static final int DAYS = 7, HOURS = DAYS * 24;
	private final HttpServer server;

	private ForecastServer(HttpServer server) {
		this.server = server;
	}

	public static ForecastServer start() throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", ForecastServer::handle);
		s.start();
		return new ForecastServer(s);
	}

	public int port() { return server.getAddress().getPort(); }
	public String url() { return "http://127.0.0.1:" + port(); }
	public void stop() { server.stop(0); }

	private static void handle(HttpExchange ex) throws IOException {
		try (ex) {
			if (!ex.getRequestURI().getPath().equals("/v1/forecast")) {
				send(ex, 404, "{\"error\":true,\"reason\":\"Not found\"}");
				return;
			}
			Map<String, String> q = new HashMap<>();
			String raw = ex.getRequestURI().getRawQuery();
			// Only latitude, longitude and timezone are read; hourly, daily, current_weather,
			// forecast_days and the like are ignored, so every field below is always sent for
			// seven days, whereas the web API returns only the variables asked for.
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				q.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
			}
			Double lat = number(q.get("latitude")), lon = number(q.get("longitude"));
			// Latitude and longitude are not range-checked here, unlike the web API, which answers
			// 400 for a latitude outside -90 to 90.
			if (lat == null || lon == null) {
				send(ex, 400, "{\"error\":true,\"reason\":\"Parameter '" + (lat == null ? "latitude" : "longitude")
						+ "' is missing or not a number\"}");
				return;
			}
			ZoneId zone;
			// A zone the JVM does not know, including timezone=auto, which the web API resolves
			// from the coordinates, falls back to UTC here.
			try { zone = ZoneId.of(q.getOrDefault("timezone", "UTC")); } catch (Exception e) { zone = ZoneId.of("UTC"); }
			send(ex, 200, forecast(lat, lon, zone, Instant.now()));
		}
	}

	private static void send(HttpExchange ex, int status, String body) throws IOException {
		byte[] b = body.getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, b.length);
		try (OutputStream out = ex.getResponseBody()) { out.write(b); }
	}

	private static String decode(String s) { return URLDecoder.decode(s, UTF_8); }

	private static Double number(String s) {
		try { return s == null ? null : Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return null; }
	}

	/** The whole response body for one place, relative to the instant "now". */
	static String forecast(double lat, double lon, ZoneId zone, Instant now) {
		LocalDate today = LocalDate.ofInstant(now, zone);
		long[] mid = new long[DAYS + 1], rise = new long[DAYS], set = new long[DAYS], time = new long[HOURS];
		for (int d = 0; d <= DAYS; d++) mid[d] = today.plusDays(d).atStartOfDay(zone).toEpochSecond();
		for (int d = 0; d < DAYS; d++) {   // sunrise/sunset: declination and hour angle, polar cases clamped
			LocalDate date = today.plusDays(d);
			double decl = toRadians(23.44 * sin(2 * PI * (284 + date.getDayOfYear()) / 365));
			double half = toDegrees(acos(clamp(-tan(toRadians(lat)) * tan(decl), -0.99, 0.99))) / 15;
			double offset = zone.getRules().getOffset(date.atTime(12, 0)).getTotalSeconds() / 3600.0;
			double noon = clamp(12 - lon / 15 + offset, half + 0.25, 24 - half - 0.25);   // local hours
			rise[d] = mid[d] + round((noon - half) * 3600);
			set[d] = mid[d] + round((noon + half) * 3600);
		}
		double[] temp = new double[HOURS], dew = new double[HOURS], rain = new double[HOURS], wind = new double[HOURS];
		int[] hum = new int[HOURS], code = new int[HOURS], cloud = new int[HOURS], dir = new int[HOURS];
		double[] tmax = new double[DAYS], tmin = new double[DAYS], sum = new double[DAYS], wmax = new double[DAYS];
		int[] dcode = new int[DAYS], rainH = new int[DAYS], dom = new int[DAYS];
		Arrays.fill(tmax, -999);
		Arrays.fill(tmin, 999);
		for (int h = 0, i = 0; h < HOURS; h++) {
			// Times are always epoch seconds here, which the web API gives only with
			// timeformat=unixtime; otherwise it sends ISO 8601 strings.
			time[h] = mid[0] + h * 3600L;
			while (i < DAYS && time[h] >= mid[i + 1]) i++;   // i == DAYS only past a DST-shortened week
			ZonedDateTime t = Instant.ofEpochSecond(time[h]).atZone(zone);
			int hr = t.getHour();
			long d = t.toLocalDate().toEpochDay();
			double diurnal = sin(2 * PI * (hr - 9) / 24);   // warmest at 15:00
			double n = noise(lat, lon, d * 24 + hr);
			temp[h] = r1(25 - 0.5 * abs(lat - 30) + 6 * diurnal + 2 * sin(d * 0.9 + lon));
			cloud[h] = (int) round(clamp(50 + 40 * sin(d * 1.3 + lat) + 20 * sin(hr * 0.5 + lon), 0, 100));
			hum[h] = (int) round(clamp(60 - 15 * diurnal + 0.3 * (cloud[h] - 50), 30, 90));
			double g = log(hum[h] / 100.0) + 17.62 * temp[h] / (243.12 + temp[h]);   // Magnus
			dew[h] = r1(243.12 * g / (17.62 - g));
			code[h] = cloud[h] < 20 ? 0 : cloud[h] < 40 ? 1 : cloud[h] < 60 ? 2
					: cloud[h] < 78 ? (hum[h] >= 75 && hr < 9 ? 45 : 3)
					: temp[h] < 2 ? (n < 0.6 ? 73 : 85) : n < 0.3 ? 51 : n < 0.6 ? 61 : n < 0.85 ? 80 : 95;
			double base = switch (code[h]) {
				case 51 -> 0.2; case 61, 73 -> 1; case 80, 85 -> 2; case 95 -> 4; default -> 0;
			};
			rain[h] = base == 0 ? 0 : r1(base * (0.5 + n));
			wind[h] = r1(clamp(3 + 3 * sin(d * 0.7 + lon * 0.1) + 2 * sin(2 * PI * (hr - 8) / 24) + cloud[h] / 25.0, 0, 12));
			dir[h] = floorMod(round(200 + 90 * sin(d * 0.5 + lat) + hr * 3), 360);
			if (i == DAYS) continue;
			tmax[i] = max(tmax[i], temp[h]);
			tmin[i] = min(tmin[i], temp[h]);
			sum[i] = r1(sum[i] + rain[h]);
			rainH[i] += rain[h] > 0 ? 1 : 0;
			wmax[i] = max(wmax[i], wind[h]);
			dcode[i] = max(dcode[i], code[h]);
			if (hr == 12) dom[i] = dir[h];
		}
		long sec = now.getEpochSecond();
		int c = (int) min(HOURS - 1, max(0, (sec - mid[0]) / 3600));   // the hour that contains now
		int isDay = sec >= rise[0] && sec < set[0] ? 1 : 0;

		StringBuilder sb = new StringBuilder(16384);
		sb.append("{\"latitude\":").append(f(lat)).append(",\"longitude\":").append(f(lon))
			.append(",\"timezone\":\"").append(zone.getId()).append("\",\"utc_offset_seconds\":")
			.append(zone.getRules().getOffset(now).getTotalSeconds())
			.append(",\"current_weather\":{\"temperature\":").append(f(temp[c]))
			.append(",\"windspeed\":").append(f(wind[c])).append(",\"winddirection\":").append(dir[c])
			.append(",\"weathercode\":").append(code[c]).append(",\"is_day\":").append(isDay)
			.append(",\"time\":").append(time[c]).append("},\"hourly\":{");
		fields(sb, HOURS, "time", time, "temperature_2m", temp, "relativehumidity_2m", hum, "dewpoint_2m", dew,
				"precipitation", rain, "weathercode", code, "cloudcover", cloud, "windspeed_10m", wind,
				"winddirection_10m", dir);
		sb.append("},\"daily\":{");
		fields(sb, DAYS, "time", mid, "weathercode", dcode, "sunrise", rise, "sunset", set,
				"temperature_2m_max", tmax, "temperature_2m_min", tmin, "precipitation_sum", sum,
				"precipitation_hours", rainH, "windspeed_10m_max", wmax, "winddirection_10m_dominant", dom);
		return sb.append("}}").toString();
	}

	private static double noise(double lat, double lon, long k) {
		double x = sin(lat * 12.9898 + lon * 78.233 + k * 37.719) * 43758.5453;
		return x - floor(x);
	}

	private static double clamp(double v, double lo, double hi) { return max(lo, min(hi, v)); }
	private static double r1(double v) { return round(v * 10) / 10.0; }
	private static String f(double v) { return String.format(Locale.ROOT, "%.1f", r1(v)); }

	/** Appends "name":[values] pairs (long[], int[] or double[]), comma separated. */
	private static void fields(StringBuilder sb, int n, Object... pairs) {
		for (int p = 0; p < pairs.length; p += 2) {
			sb.append(p == 0 ? "\"" : ",\"").append(pairs[p]).append("\":[");
			for (int i = 0; i < n; i++) {
				Object v = pairs[p + 1];
				if (i > 0) sb.append(',');
				if (v instanceof long[] a) sb.append(a[i]);
				else if (v instanceof int[] a) sb.append(a[i]);
				else sb.append(f(((double[]) v)[i]));
			}
			sb.append(']');
		}
	}
}
