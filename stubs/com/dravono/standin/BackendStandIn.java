// Stand-in for the app's own backend and its hosted sign-in pages, which cannot be had here.
// A small HTTP server on localhost: the hosted login and registration pages (they set the refresh
// token cookie and redirect back, as the real pages do), and the GraphQL endpoint, answered from an
// in-memory store seeded from stubs/backend-seed.json. State changes (a new account, a session) stay
// for the life of the server.
package com.dravono.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import static com.dravono.standin.SeedJson.contains;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BackendStandIn implements AutoCloseable {
    /** The cookie the hosted pages set; the app reads it under this name (REFRESH_TOKEN_KEY). */
    public static final String REFRESH_TOKEN_COOKIE = "dravono-auth-api-refresh-token";

    private final HttpServer server;
    private final Map<String, JSONObject> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, String> userIdByToken = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> eventsById = new ConcurrentHashMap<>();
    private final JSONObject unreadByUser;
    private final CoreApiAnswers coreApi;
    private final AgendaAnswers agendaApi;
    private final ConversationAnswers conversationApi;
    private final ChatAnswers chatApi;
    private final SessionAnswers sessionApi;
    private final MeAnswers meApi;
    private final NotificationAnswers notificationApi;
    private final CommunityAnswers communityApi;
    private final CatalogAnswers catalogApi;
    private final EventDetailsAnswers eventDetailsApi;
    private final MeetingAnswers meetingApi;
    private final ScanAnswers scanApi;
    private final PeopleAnswers peopleApi;
    private final EventHomeAnswers eventHomeApi;
    private final MyMeetingsAnswers myMeetingsApi;
    private final MyVisitAnswers myVisitApi;
    private final RequestAnswers requestApi;
    private final PersonAnswers personApi; // person screen
    private final SlotAnswers slotApi;
    private final MapAnswers mapApi;
    private final CommonConnectionsAnswers commonConnectionsApi;
    private final RoundtableAnswers roundtableApi; // session roundtables

    private BackendStandIn(JSONObject seed) throws IOException, JSONException {
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            usersByEmail.put(user.getString("email"), user);
        }
        JSONArray events = seed.getJSONArray("events");
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            eventsById.put(event.getString("id"), event);
        }
        unreadByUser = seed.optJSONObject("unread") != null ? seed.getJSONObject("unread") : new JSONObject();
        coreApi = new CoreApiAnswers(seed, eventsById, this::userById);
        agendaApi = new AgendaAnswers(seed, eventsById);
        chatApi = new ChatAnswers(seed, this::userById);
        conversationApi = new ConversationAnswers(chatApi);
        sessionApi = new SessionAnswers(seed, eventsById);
        meApi = new MeAnswers(seed, usersByEmail, this::url);
        communityApi = new CommunityAnswers(seed, eventsById);
        catalogApi = new CatalogAnswers(seed, this::url);
        eventDetailsApi = new EventDetailsAnswers(seed, eventsById);
        meetingApi = new MeetingAnswers(seed, eventsById);
        scanApi = new ScanAnswers(seed, eventsById, this::userById);
        peopleApi = new PeopleAnswers(seed, eventsById, this::userById);
        personApi = new PersonAnswers(seed, this::userById, peopleApi, this::url); // person screen
        eventHomeApi = new EventHomeAnswers(seed, eventsById, this::url);
        myMeetingsApi = new MyMeetingsAnswers(seed, eventsById, meetingApi);
        myVisitApi = new MyVisitAnswers(seed, eventsById, this::url);
        requestApi = new RequestAnswers(seed, eventsById, this::userById);
        commonConnectionsApi = new CommonConnectionsAnswers(seed, this::userById);
        slotApi = new SlotAnswers(seed, this::userById);
        notificationApi = new NotificationAnswers(seed, requestApi);
        mapApi = new MapAnswers(seed);
        roundtableApi = new RoundtableAnswers(seed, eventsById, this::userById); // session roundtables
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/auth/login", exchange -> handle(exchange, this::login));
        server.createContext("/auth/register", exchange -> handle(exchange, this::register));
        server.createContext("/graphql", exchange -> handle(exchange, this::graphql));
        server.createContext("/media/", exchange -> handle(exchange, this::media));
        // The files the answers point at, made from the store: badges, products' and sessions' files
        serveFiles("/badges/", name -> eventHomeApi.badgeFile(name));
        serveFiles("/products/", name -> catalogApi.productFile(name));
        serveFiles("/files/", name -> sessionApi.file(name));
        // The files one uploaded (UploadFile), and the seeded ones
        serveFiles("/uploads/", name -> meApi.uploadedFile(name));
        // The venue-map SDK's download of a venue, by API key
        server.createContext("/venue-map/", exchange -> handle(exchange, (method, query, body, ex) -> {
            JSONObject map = mapApi.venueMap(URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/venue-map/".length()), "UTF-8"));
            return map == null ? new Response(404, "text/plain", "Unknown API key") : json(200, map);
        }));
        server.start();
    }

    /** Starts a server seeded from the given file (stubs/backend-seed.json by default). */
    public static BackendStandIn start(Path seedFile) throws IOException {
        try {
            return new BackendStandIn(new JSONObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("Bad seed file " + seedFile, e);
        }
    }

    public static BackendStandIn start() throws IOException {
        return start(Paths.get("stubs", "backend-seed.json"));
    }

    /** The base URL, e.g. http://127.0.0.1:PORT */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The user a session token belongs to, or null. */
    public String userIdForToken(String token) {
        return userIdByToken.get(token);
    }

    /** Refuses the next request of the operation (as a backend that is briefly unavailable), then answers as usual. */
    public void refuseOnce(String operation) {
        refusedOnce.add(operation);
    }

    private final java.util.Set<String> refusedOnce = ConcurrentHashMap.newKeySet();

    /**
     * Holds the answer to the next request of the operation (as a slow backend) until the test lets
     * it go: the latch counts 2, the request takes one when it comes and the test's countDown the other.
     */
    public CountDownLatch holdOnce(String operation) {
        CountDownLatch latch = new CountDownLatch(2);
        heldOnce.put(operation, latch);
        return latch;
    }

    private final Map<String, CountDownLatch> heldOnce = new ConcurrentHashMap<>();

    @Override
    public void close() {
        server.stop(0);
    }

    private interface Route {
        Response serve(String method, Map<String, String> query, String body, HttpExchange exchange) throws Exception;
    }

    private static final class Response {
        final int status;
        final String contentType;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange, Route route) throws IOException {
        Response response;
        try {
            String body = read(exchange.getRequestBody());
            response = route.serve(exchange.getRequestMethod(), parseForm(exchange.getRequestURI().getRawQuery()), body, exchange);
        } catch (Exception e) {
            response = new Response(500, "text/plain", String.valueOf(e));
        }
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType + "; charset=utf-8");
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // The hosted login page: a form, and on a correct email and password a new session whose token
    // is set as the refresh token cookie before redirecting to return_to. Opened for an event, the
    // form keeps it, and the signed-in user joins the event where it takes registrations.
    private Response login(String method, Map<String, String> query, String body, HttpExchange exchange) throws JSONException {
        if ("GET".equals(method)) {
            return page("Log in", query.get("return_to"), "/auth/login", "", query.get("event"));
        }
        Map<String, String> form = parseForm(body);
        JSONObject user = usersByEmail.get(form.getOrDefault("email", ""));
        if (user == null || !user.optString("password").equals(form.get("password"))) {
            Response response = page("Log in", form.get("return_to"), "/auth/login", "Wrong email or password.", form.get("event"));
            return new Response(401, response.contentType, response.body);
        }
        joinIfOpen(user, form.getOrDefault("event", ""));
        return signedIn(user, form.get("return_to"));
    }

    // Makes the user an attendee of the event the page was opened for, where it takes registrations.
    private void joinIfOpen(JSONObject user, String eventId) throws JSONException {
        JSONObject event = eventsById.get(eventId);
        if (event != null && event.optBoolean("registrationOpen")) {
            synchronized (event) {
                if (!attendees(event).contains(user.getString("id"))) {
                    event.getJSONArray("attendees").put(user.getString("id"));
                }
            }
        }
    }

    // The hosted registration page: creates the account, then signs it in like the login page, which
    // includes joining the event the page was opened for.
    private Response register(String method, Map<String, String> query, String body, HttpExchange exchange) throws JSONException {
        if ("GET".equals(method)) {
            return page("Register", query.get("return_to"), "/auth/register", "", query.get("event"));
        }
        Map<String, String> form = parseForm(body);
        String email = form.getOrDefault("email", "").trim();
        if (email.isEmpty() || form.getOrDefault("password", "").isEmpty()) {
            Response response = page("Register", form.get("return_to"), "/auth/register", "Email and password are required.", form.get("event"));
            return new Response(400, response.contentType, response.body);
        }
        if (usersByEmail.containsKey(email)) {
            Response response = page("Register", form.get("return_to"), "/auth/register", "This email is already registered.", form.get("event"));
            return new Response(409, response.contentType, response.body);
        }
        JSONObject user = new JSONObject()
                .put("id", "user-" + UUID.randomUUID())
                .put("email", email)
                .put("password", form.get("password"))
                .put("firstName", form.getOrDefault("firstName", ""))
                .put("lastName", form.getOrDefault("lastName", ""));
        usersByEmail.put(email, user);
        joinIfOpen(user, form.getOrDefault("event", ""));
        return signedIn(user, form.get("return_to"));
    }

    private Response signedIn(JSONObject user, String returnTo) {
        String token = UUID.randomUUID().toString();
        userIdByToken.put(token, user.optString("id"));
        Response response = new Response(302, "text/plain", "");
        response.headers.put("Set-Cookie", REFRESH_TOKEN_COOKIE + "=" + token + "; Path=/");
        response.headers.put("Location", returnTo != null ? returnTo : "/");
        return response;
    }

    // GraphQL: answers the operations the app sends, by operation name, for the bearer's session.
    private Response graphql(String method, Map<String, String> query, String body, HttpExchange exchange) throws JSONException, InterruptedException {
        JSONObject request = new JSONObject(body);
        // Only operationName picks the answer: the request's query text is never read, so each
        // operation returns the same fields whatever selection the client sends, whereas a GraphQL
        // server returns just the fields the query selects.
        String operation = request.optString("operationName");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = auth != null && auth.startsWith("Bearer ") ? userIdByToken.get(auth.substring(7)) : null;
        JSONObject data = new JSONObject();
        if (userId == null) {
            return json(401, error("UNAUTHENTICATED", "Session expired"));
        }
        if (refusedOnce.remove(operation)) {
            return json(200, error("UNAVAILABLE", "Try again later"));
        }
        CountDownLatch hold = heldOnce.remove(operation);
        if (hold != null) {
            hold.countDown();
            hold.await(30, TimeUnit.SECONDS);
        }
        JSONObject variables = request.optJSONObject("variables");
        switch (operation) {
            case "Me":
                data.put("me", publicUser(userById(userId)));
                break;
            case "Event": {
                JSONObject event = eventsById.get(variables.optString("eventId"));
                if (event == null) {
                    return json(200, error("NOT_FOUND", "No such event"));
                }
                data.put("event", publicEvent(event, userId));
                break;
            }
            case "AttendingEvents": {
                JSONArray attending = new JSONArray();
                for (JSONObject event : eventsById.values()) {
                    if (attendees(event).contains(userId)) {
                        attending.put(publicEvent(event, userId));
                    }
                }
                data.put("events", attending);
                break;
            }
            case "RegisterForEvent": {
                JSONObject event = eventsById.get(variables.optString("eventId"));
                if (event == null) {
                    return json(200, error("NOT_FOUND", "No such event"));
                }
                boolean asAdmin = variables.optBoolean("asAdmin");
                boolean allowed = asAdmin ? event.optJSONArray("admins") != null && contains(event.optJSONArray("admins"), userId)
                        : event.optBoolean("registrationOpen");
                if (!allowed) {
                    return json(200, error("FORBIDDEN", "Registration is closed"));
                }
                synchronized (event) {
                    if (!attendees(event).contains(userId)) {
                        event.getJSONArray("attendees").put(userId);
                    }
                }
                data.put("registration", new JSONObject().put("eventId", event.getString("id")).put("isAttending", true));
                break;
            }
            case "UnreadNotificationCount":
            case "UnreadChatCount": {
                JSONObject unread = unreadByUser.optJSONObject(userId);
                String key = operation.equals("UnreadChatCount") ? "chat" : "notifications";
                data.put("count", unread == null ? 0 : unread.optInt(key));
                if (operation.equals("UnreadChatCount")) {
                    data.put("count", chatApi.unreadCount(userId));
                }
                if (key.equals("notifications") && notificationApi.hasFeed(userId)) {
                    data.put("count", notificationApi.unseenCount(userId));
                }
                break;
            }
            case "SessionConflicts":
            case "MeetingConflicts":
            case "RespondToMeetingInvitation":
            case "SetSessionBookmark":
                try {
                    data = agendaApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                } catch (CoreApiAnswers.Refusal refusal) {
                    return json(200, error(refusal.code, refusal.getMessage()));
                }
                break;
            case "Sessions":
                data = sessionApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                break;
            case "ProgramView":
                data = sessionApi.programView(variables != null ? variables : new JSONObject());
                break;
            case "Session": {
                JSONObject session = sessionApi.session(variables != null ? variables.optString("sessionId") : "", userId);
                if (session == null) {
                    return json(200, error("NOT_FOUND", "No such session"));
                }
                if (session.getString("videoUrl").startsWith("/media/")) {
                    // A recording of the stand-in's own, served under /media/.
                    session.put("videoUrl", url() + session.getString("videoUrl"));
                }
                data.put("session", session.put("roundtable", roundtableApi.summary(session.getString("id")))
                        .put("hasAgendaConflict", agendaApi.hasConflict(session.getString("id"), userId))
                        .put("rating", sessionApi.rating(session.getString("id"), userId)));
                session.put("documents", sessionApi.documents(session.getString("id"), url())).put("images", sessionApi.images(session.getString("id"), url()));
                JSONObject sessionEvent = eventsById.get(session.getString("eventId"));
                session.put("eventTitle", sessionEvent != null ? sessionEvent.optString("title") : "");
                break;
            }
            case "OpenSessionDocument": {
                String sessionId = variables != null ? variables.optString("sessionId") : "";
                if (!sessionApi.openDocument(sessionId, variables != null ? variables.optString("documentId") : "")) {
                    return json(200, error("NOT_FOUND", "No such document"));
                }
                data.put("documents", sessionApi.documents(sessionId, url()));
                break;
            }
            case "RegisterForSession":
            case "UnregisterFromSession":
            case "JoinSessionWaitingList":
                try {
                    data = sessionApi.registration(operation, variables != null ? variables.optString("sessionId") : "", userId);
                } catch (CoreApiAnswers.Refusal refusal) {
                    return json(200, error(refusal.code, refusal.getMessage()));
                }
                break;
            case "RateSessionById":
                try {
                    data = sessionApi.rate(variables != null ? variables : new JSONObject(), userId);
                } catch (CoreApiAnswers.Refusal refusal) {
                    return json(200, error(refusal.code, refusal.getMessage()));
                }
                break;
            default:
                if (ConversationAnswers.handles(operation)) {
                    data = conversationApi.answer(variables != null ? variables : new JSONObject(), userId);
                    break;
                }
                if (ChatAnswers.OPERATIONS.contains(operation)) {
                    try {
                        data = chatApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (NotificationAnswers.handles(operation)) {
                    try {
                        data = notificationApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (MeAnswers.handles(operation)) {
                    try {
                        data = meApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                        if (operation.equals("DeleteUser")) {
                            // A deleted account's sessions end with it.
                            userIdByToken.values().removeIf(userId::equals);
                        }
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (CommunityAnswers.handles(operation)) {
                    try {
                        data = communityApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (MapAnswers.handles(operation)) {
                    try {
                        data = mapApi.answer(operation, variables != null ? variables : new JSONObject());
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (CatalogAnswers.handles(operation)) {
                    try {
                        data = catalogApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (MeetingAnswers.handles(operation)) {
                    try {
                        data = meetingApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (PeopleAnswers.handles(operation)) {
                    try {
                        data = peopleApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (MyMeetingsAnswers.handles(operation)) {
                    try {
                        data = myMeetingsApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (SlotAnswers.handles(operation)) {
                    try {
                        data = slotApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (MyVisitAnswers.handles(operation)) {
                    data = myVisitApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    break;
                }
                if (RoundtableAnswers.handles(operation)) { // session roundtables
                    try {
                        data = roundtableApi.answer(variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (CommonConnectionsAnswers.handles(operation)) {
                    data = commonConnectionsApi.answer(variables != null ? variables : new JSONObject(), userId);
                    break;
                }
                if (PersonAnswers.handles(operation)) { // person screen
                    try {
                        data = personApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (RequestAnswers.handles(operation)) {
                    data = requestApi.answer(operation, userId);
                    break;
                }
                if (EventHomeAnswers.handles(operation)) {
                    try {
                        data = eventHomeApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (EventDetailsAnswers.handles(operation)) {
                    try {
                        data = eventDetailsApi.answer(variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                if (ScanAnswers.handles(operation)) {
                    data = scanApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    break;
                }
                if (CoreApiAnswers.handles(operation)) {
                    try {
                        data = coreApi.answer(operation, variables != null ? variables : new JSONObject(), userId);
                    } catch (CoreApiAnswers.Refusal refusal) {
                        return json(200, error(refusal.code, refusal.getMessage()));
                    }
                    break;
                }
                return json(200, error("UNKNOWN_OPERATION", "Unknown operation " + operation));
        }
        return json(200, new JSONObject().put("data", data));
    }

    private JSONObject userById(String id) {
        for (JSONObject user : usersByEmail.values()) {
            if (id.equals(user.optString("id"))) {
                return user;
            }
        }
        return null;
    }

    private static java.util.List<String> attendees(JSONObject event) throws JSONException {
        if (!event.has("attendees")) {
            event.put("attendees", new JSONArray());
        }
        JSONArray ids = event.getJSONArray("attendees");
        java.util.List<String> list = new java.util.ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            list.add(ids.getString(i));
        }
        return list;
    }

    private static JSONObject publicEvent(JSONObject event, String userId) throws JSONException {
        JSONArray admins = event.optJSONArray("admins");
        return new JSONObject()
                .put("id", event.getString("id"))
                .put("slug", event.optString("slug"))
                .put("isAttending", attendees(event).contains(userId))
                .put("isAdmin", admins != null && contains(admins, userId))
                .put("registrationOpen", event.optBoolean("registrationOpen"))
                .put("registrationFormRequired", event.optBoolean("registrationFormRequired"))
                .put("externalRegistrationUrl", event.optString("externalRegistrationUrl"))
                .put("title", event.optString("title"))
                .put("timezone", event.optString("timezone"));
    }

    private static JSONObject publicUser(JSONObject user) throws JSONException {
        return new JSONObject()
                .put("id", user.getString("id"))
                .put("email", user.getString("email"))
                .put("firstName", user.optString("firstName"))
                .put("lastName", user.optString("lastName"))
                .put("language", user.opt("language"))
                .put("hideOnlineStatus", user.optBoolean("hideOnlineStatus"))
                .put("company", user.opt("company"))
                .put("jobTitle", user.opt("jobTitle"))
                .put("photoUrl", user.opt("photoUrl"))
                .put("customFields", user.opt("customFields"))
                .put("biography", user.opt("biography"))
                .put("phones", user.opt("phones"))
                .put("socialNetworks", user.opt("socialNetworks"));
    }

    private static JSONObject error(String code, String message) throws JSONException {
        return new JSONObject().put("errors", new JSONArray().put(
                new JSONObject().put("message", message).put("extensions", new JSONObject().put("code", code))));
    }

    /** A session's recording for offline viewing, /media/<session id>.mp4: the stand-in's own bytes. */
    private Response media(String method, Map<String, String> query, String body, HttpExchange exchange) throws JSONException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        String sessionId = name.endsWith(".mp4") ? name.substring(0, name.length() - ".mp4".length()) : "";
        if (!sessionApi.hasSession(sessionId)) {
            return new Response(404, "text/plain", "No such recording");
        }
        // The body is 4096 text lines of the form "<session id> frame <n>", sent as video/mp4 but
        // not an MP4 container, so a player cannot decode it, unlike a real recording; for session
        // "s1" it starts "s1 frame 0", and its length grows with the id's length.
        StringBuilder video = new StringBuilder();
        for (int frame = 0; frame < 4096; frame++) {
            video.append(sessionId).append(" frame ").append(frame).append('\n');
        }
        return new Response(200, "video/mp4", video.toString());
    }

    /** A file the store makes from its name: a PNG or PDF, or null for none. */
    private interface FileMaker {
        byte[] make(String name) throws Exception;
    }

    /** Serves the files under [prefix], each made by [maker] from the rest of its path. */
    private void serveFiles(String prefix, FileMaker maker) {
        server.createContext(prefix, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(prefix.length());
            byte[] file;
            try {
                file = maker.make(name);
            } catch (Exception e) {
                throw new IOException(e);
            }
            send(exchange, name, file);
        });
    }

    /** Sends a file with the content type its name gives, or "not found" for none. */
    private static void send(HttpExchange exchange, String name, byte[] file) throws IOException {
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        exchange.getResponseHeaders().set("Content-Type", file == null ? "text/plain" : type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file == null ? new byte[0] : file);
        }
    }

    private static Response json(int status, JSONObject body) {
        return new Response(status, "application/json", body.toString());
    }

    private static Response page(String title, String returnTo, String action, String error) {
        return page(title, returnTo, action, error, null);
    }

    private static Response page(String title, String returnTo, String action, String error, String event) {
        String html = "<!doctype html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + (error.isEmpty() ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + action + "\">"
                + "<input type=\"hidden\" name=\"return_to\" value=\"" + (returnTo == null ? "" : returnTo.replace("\"", "&quot;")) + "\">"
                + (event == null ? "" : "<input type=\"hidden\" name=\"event\" value=\"" + event.replace("\"", "&quot;") + "\">")
                + (action.endsWith("register") ? "<input name=\"firstName\"><input name=\"lastName\">" : "")
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">" + title + "</button></form></body></html>";
        return new Response(200, "text/html", html);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Encodes form fields as the hosted pages' forms post them. */
    public static String formBody(Map<String, String> fields) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (out.length() > 0) {
                out.append('&');
            }
            out.append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        return out.toString();
    }
}
