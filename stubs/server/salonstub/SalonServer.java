// Stand-in for the salon's server, on this machine at the address Globals.SERVER names. It serves the
// app from stubs/data/salon.json (a run may change `data`), keeps what the app sends, and computes each
// reply from them. Its payment pages answer unpaid until a test's own call to approvePayments().
package salonstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalonServer {
	static final Path DATA = Paths.get("stubs", "data");

	public final JsonObject data;
	public final List<Map<String, String>> suggestions = new ArrayList<>();
	public final List<Map<String, String>> orders = new ArrayList<>();
	private final JsonArray cards;
	private final HttpServer http;
	private boolean paymentsApproved;
	private int nextId = 1;

	private SalonServer(int port) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve("salon.json")), StandardCharsets.UTF_8))
				.getAsJsonObject();
		cards = data.getAsJsonObject("giftcards").getAsJsonArray("cards");
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts the server on the port of the salon.server setting (8089 by default). */
	public static SalonServer start() throws IOException {
		return new SalonServer(URI.create(System.getProperty("salon.server", "http://localhost:8089/")).getPort());
	}

	public void stop() {
		http.stop(0);
	}

	/** Makes the amex page and the card payment answer paid; only a test calls it. */
	public void approvePayments() {
		paymentsApproved = true;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
		Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		byte[] body;
		String type = "application/json";
		synchronized (this) {
			if (path[0].equals("giftcard_images") && path.length == 2 && Files.exists(DATA.resolve("images").resolve(path[1]))) {
				body = Files.readAllBytes(DATA.resolve("images").resolve(path[1]));
				type = "image/png";
			} else {
				String reply = reply(path, params);
				if (reply == null) {
					exchange.sendResponseHeaders(404, -1);
					exchange.close();
					return;
				}
				type = reply.startsWith("<") ? "text/html" : type;
				body = reply.getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private String reply(String[] path, Map<String, String> params) {
		JsonObject out = new JsonObject();
		JsonObject giftcards = data.getAsJsonObject("giftcards");
		switch (path[0]) {
		case "salon_info":
			return data.get("salon").toString();
		case "page":
			JsonElement page = path.length == 2 ? data.getAsJsonObject("pages").get(path[1]) : null;
			return page == null ? null : "<html><body><p>" + page.getAsString() + "</p></body></html>";
		case "contact_us":
			JsonObject contact = data.getAsJsonObject("contact");
			if (contact.has("text")) {
				out.add("config_contactus", contact.get("text"));
			}
			if (contact.has("email")) {
				out.add("config_emailid", contact.get("email"));
			}
			return out.toString();
		case "contact_form":
			suggestions.add(params);
			out.addProperty("status", "1");
			return out.toString();
		case "login":
			JsonObject user = find(data.getAsJsonArray("users"), "email", params.get("email"));
			boolean known = user != null && user.get("password").getAsString().equals(params.get("password"));
			out.addProperty("status", known);
			if (known) {
				out.add("slc_id", user.get("slc_id"));
			} else {
				out.addProperty("message", "Invalid email or password");
			}
			return out.toString();
		case "slc_appts":
			user = find(data.getAsJsonArray("users"), "slc_id", params.get("slc_id"));
			if (user == null) {
				out.addProperty("message", "No such user");
				return out.toString();
			}
			JsonArray upcoming = new JsonArray();
			for (JsonElement a : data.getAsJsonArray("appointments")) {
				JsonObject appt = a.getAsJsonObject();
				if (appt.get("slc_id").equals(user.get("slc_id"))
						&& !LocalDate.parse(appt.get("date").getAsString()).isBefore(LocalDate.now())) {
					upcoming.add(appt);
				}
			}
			out.addProperty("status", "true");
			out.add("appt_type", user.get("appt_type"));
			out.add("appointments", upcoming);
			return out.toString();
		case "giftcard_dropdown":
			return dropdown(giftcards).toString();
		case "promo_apply":
			JsonElement percentage = giftcards.getAsJsonObject("promocodes").get(params.getOrDefault("promocode", ""));
			out.addProperty("status", percentage == null ? "0" : "1");
			if (percentage != null) {
				out.addProperty("promocode_percentage", percentage.getAsString() + "%");
			}
			out.addProperty("message", percentage == null ? "Invalid promo code"
					: "Promo code applied: " + percentage.getAsString() + "%% off");
			return out.toString();
		case "giftcard_services":
			out.add("categories", giftcards.get("categories"));
			return out.toString();
		case "amex":
			if (path.length != 3 || !path[1].equals(data.getAsJsonObject("salon").get("amexcode").getAsString())) {
				return null;
			}
			String end = paymentsApproved ? "amex://success?transid=AMEX-" + nextId++ : "amex://error";
			return "<html><head><meta http-equiv=\"refresh\" content=\"2;url=" + end + "\"></head><body><p>Paying $"
					+ path[2] + " by American Express</p></body></html>";
		case "card_payment":
			out.addProperty("status", paymentsApproved);
			if (paymentsApproved) {
				out.addProperty("transactionId", "CARD-" + nextId++);
			} else {
				out.addProperty("message", "Card declined: this payment stand-in takes no payment.");
			}
			return out.toString();
		case "giftcard_order":
			return order(params, out).toString();
		case "giftcard_details":
			return details(params, out).toString();
		default:
			return null;
		}
	}

	/** The gift card settings in the form the app reads: discounts split by condition, the gateway's keys. */
	private JsonObject dropdown(JsonObject giftcards) {
		JsonObject out = new JsonObject();
		out.addProperty("shipping_enabled", giftcards.get("mail").getAsBoolean() ? "1" : "0");
		out.addProperty("pickup_enabled", giftcards.get("pickup").getAsBoolean() ? "1" : "0");
		out.add("paypal_type", giftcards.get("paypal_type"));
		List<String> amounts = new ArrayList<>();
		giftcards.getAsJsonArray("amounts").forEach(a -> amounts.add(a.getAsString()));
		out.addProperty("amount_values", String.join(", ", amounts));
		JsonArray images = giftcards.getAsJsonArray("images");
		out.addProperty("top_image", images.size() > 0 ? images.get(0).getAsString() : "no_image.png");
		List<String> events = new ArrayList<>();
		for (int i = 1; i < images.size(); i++) {
			events.add(images.get(i).getAsString());
		}
		out.addProperty("event_images", String.join(",", events));
		out.add("greater_than", new JsonArray());
		out.add("equal_to", new JsonArray());
		for (JsonElement d : giftcards.getAsJsonArray("discounts")) {
			JsonObject discount = d.getAsJsonObject().deepCopy();
			out.getAsJsonArray(discount.remove("condition").getAsString()).add(discount);
		}
		out.add("shipping_cost", giftcards.get("shipping_cost"));
		out.addProperty("discount", "0");
		String gateway = giftcards.get("gateway").getAsString();
		out.addProperty("gateway_type", gateway);
		out.addProperty("promocode", giftcards.getAsJsonObject("promocodes").size() > 0 ? "YES" : "NO");
		JsonObject keys = giftcards.getAsJsonObject("gateways").getAsJsonObject(gateway);
		if (keys != null) {
			keys.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
		}
		return out;
	}

	/** Keeps a paid order's cards, each with a new voucher code, and answers the codes. */
	private JsonObject order(Map<String, String> params, JsonObject out) {
		if (params.getOrDefault("transaction_id", "").isEmpty()) {
			out.addProperty("status", false);
			out.addProperty("message", "The order has no payment.");
			return out;
		}
		orders.add(params);
		int quantity = Integer.parseInt(params.get("quantity"));
		double value = Double.parseDouble(params.get("amount")) / quantity;
		JsonArray codes = new JsonArray();
		for (int i = 0; i < quantity; i++) {
			JsonObject card = new JsonObject();
			card.addProperty("voucherCode", "GC" + (700000 + nextId++));
			card.addProperty("voucher_value", String.format("%.2f", value));
			card.addProperty("customer_name", params.get("name"));
			card.addProperty("customer_email", params.get("email"));
			card.addProperty("message", params.get("message"));
			card.addProperty("service_name", params.get("service_name"));
			cards.add(card);
			codes.add(card.get("voucherCode"));
		}
		out.addProperty("status", true);
		out.add("voucher_codes", codes);
		return out;
	}

	/** The kept cards whose codes are in the voucher_codes list, or that were bought with the email. */
	private JsonObject details(Map<String, String> params, JsonObject out) {
		List<String> codes = new ArrayList<>();
		String list = params.getOrDefault("voucher_codes", "");
		try {
			// A strict reader, as the list is JSON: a stray comma makes it unreadable.
			if (!list.isEmpty()) {
				new Gson().getAdapter(JsonArray.class).read(new JsonReader(new StringReader(list)))
						.forEach(c -> codes.add(c.getAsString()));
			}
		} catch (IOException | RuntimeException e) {
			out.addProperty("status", false);
			out.addProperty("message", "voucher_codes is not a JSON list");
			return out;
		}
		String email = params.getOrDefault("email", "");
		JsonArray vouchers = new JsonArray();
		for (JsonElement c : cards) {
			JsonObject card = c.getAsJsonObject();
			if (codes.contains(card.get("voucherCode").getAsString())
					|| !email.isEmpty() && email.equalsIgnoreCase(card.get("customer_email").getAsString())) {
				vouchers.add(card);
			}
		}
		out.addProperty("status", vouchers.size() > 0);
		if (vouchers.size() > 0) {
			out.add("vouchers", vouchers);
		}
		return out;
	}

	private static JsonObject find(JsonArray rows, String key, String value) {
		for (JsonElement row : rows) {
			if (row.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value == null ? "" : value)) {
				return row.getAsJsonObject();
			}
		}
		return null;
	}

	private static Map<String, String> form(String body) {
		Map<String, String> params = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}
}
