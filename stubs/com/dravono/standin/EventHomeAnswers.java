// The stand-in's answers for the event home: the event with its info, shortcuts (views, a maps view
// with its provider, a badge view with the user's badges, a program view with its display mode), sponsors, ads and user terms (EventHome),
// the user's answer to the terms (AcceptUserTerms), the user's badge made from a badge view's
// template (TemplateBadge) and the tweets of the event's hashtag (EventTweets), computed from the seeded store. An event that the user neither attends
// nor may register for is refused with NOT_ALLOWED. The badge files these answers point at are
// rendered here too: a badge's QR code (zxing) and the template badge as a picture and a PDF (PDFBox).
package com.dravono.standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.function.Supplier;

final class EventHomeAnswers {
    private final JSONObject seed;
    private final Map<String, JSONObject> eventsById;
    private final Supplier<String> baseUrl;

    EventHomeAnswers(JSONObject seed, Map<String, JSONObject> eventsById, Supplier<String> baseUrl) {
        this.seed = seed;
        this.eventsById = eventsById;
        this.baseUrl = baseUrl;
    }

    static boolean handles(String operation) {
        return operation.equals("EventHome") || operation.equals("AcceptUserTerms") || operation.equals("TemplateBadge")
                || operation.equals("EventTweets");
    }

    JSONObject answer(String operation, JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        switch (operation) {
            case "EventHome":
                return new JSONObject().put("event", home(find(variables), userId));
            case "AcceptUserTerms":
                return new JSONObject().put("terms", accept(variables, userId));
            case "EventTweets":
                return new JSONObject().put("tweets", tweets(find(variables), userId));
            default: {
                JSONObject event = find(variables);
                if (!attends(event, userId)) {
                    throw new CoreApiAnswers.Refusal("NOT_ALLOWED", "Not an attendee of this event");
                }
                String name = event.getString("id") + "-" + variables.getString("viewId") + "-" + userId;
                return new JSONObject().put("templateBadge", new JSONObject()
                        .put("imageUrl", baseUrl.get() + "/badges/" + name + ".png")
                        .put("pdfUrl", baseUrl.get() + "/badges/" + name + ".pdf"));
            }
        }
    }

    private JSONObject find(JSONObject variables) throws JSONException, CoreApiAnswers.Refusal {
        String id = variables.optString("eventId", "");
        String slug = variables.optString("eventSlug", "");
        for (JSONObject event : eventsById.values()) {
            if (event.getString("id").equals(id) || (!slug.isEmpty() && slug.equals(event.optString("slug")))) {
                return event;
            }
        }
        throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such event");
    }

    private static boolean attends(JSONObject event, String userId) {
        JSONArray attendees = event.optJSONArray("attendees");
        for (int i = 0; attendees != null && i < attendees.length(); i++) {
            if (userId.equals(attendees.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /** The seeded home content of the event (the eventHomes entry), empty when there is none. */
    private JSONObject content(String eventId) throws JSONException {
        JSONArray homes = seed.optJSONArray("eventHomes");
        for (int i = 0; homes != null && i < homes.length(); i++) {
            if (eventId.equals(homes.getJSONObject(i).optString("eventId"))) {
                return homes.getJSONObject(i);
            }
        }
        return new JSONObject();
    }

    private JSONObject home(JSONObject event, String userId) throws JSONException, CoreApiAnswers.Refusal {
        boolean attending = attends(event, userId);
        if (!attending && !event.optBoolean("registrationOpen")) {
            throw new CoreApiAnswers.Refusal("NOT_ALLOWED", "This event is closed to you");
        }
        String eventId = event.getString("id");
        JSONObject content = content(eventId);
        JSONArray views = new JSONArray();
        for (JSONArray source : new JSONArray[] {event.optJSONArray("views"), content.optJSONArray("views")}) {
            for (int i = 0; source != null && i < source.length(); i++) {
                JSONObject view = source.getJSONObject(i);
                views.put(new JSONObject().put("id", view.getString("id")).put("type", view.getString("type"))
                        .put("name", view.getString("name")).put("url", view.opt("url"))
                        .put("eventMapsProvider", view.opt("eventMapsProvider"))
                        .put("positioningProvider", view.opt("positioningProvider"))
                        .put("displayMode", view.opt("displayMode"))
                        .put("badges", view.getString("type").equals("Core_EventBadgeView") ? badges(eventId, view.getString("id"), userId) : null));
            }
        }
        JSONObject community = null;
        JSONArray communities = seed.optJSONArray("communities");
        for (int i = 0; communities != null && i < communities.length(); i++) {
            if (communities.getJSONObject(i).getString("id").equals(event.optString("communityId"))) {
                community = new JSONObject().put("id", communities.getJSONObject(i).getString("id"))
                        .put("name", communities.getJSONObject(i).getString("name"));
            }
        }
        return new JSONObject()
                .put("id", eventId)
                .put("slug", event.opt("slug"))
                .put("title", event.optString("title"))
                .put("description", content.opt("description"))
                .put("beginsAt", event.opt("beginsAt"))
                .put("endsAt", event.opt("endsAt"))
                .put("timezone", event.opt("timezone"))
                .put("layout", content.opt("layout"))
                .put("twitterHashtag", content.opt("twitterHashtag"))
                .put("address", content.opt("address"))
                .put("community", community != null ? community : JSONObject.NULL)
                .put("eventPerson", attending ? new JSONObject().put("id", "person-" + eventId + "-" + userId) : JSONObject.NULL)
                .put("views", views)
                .put("sponsorGroups", content.optJSONArray("sponsorGroups") != null ? content.getJSONArray("sponsorGroups") : new JSONArray())
                .put("advertisements", advertisements(content))
                .put("userTerms", terms(content, userId));
    }

    /** The user's seeded badges of the event's badge view, each with its image on this server and its ticket. */
    private JSONArray badges(String eventId, String viewId, String userId) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray badges = seed.optJSONArray("badges");
        for (int i = 0; badges != null && i < badges.length(); i++) {
            JSONObject badge = badges.getJSONObject(i);
            if (eventId.equals(badge.optString("eventId")) && viewId.equals(badge.optString("viewId"))
                    && userId.equals(badge.optString("userId"))) {
                result.put(new JSONObject().put("code", badge.getString("code"))
                        .put("url", baseUrl.get() + "/badges/" + badge.getString("code") + ".png")
                        .put("ticketType", badge.has("ticketType") ? new JSONObject().put("name", badge.getString("ticketType")) : JSONObject.NULL));
            }
        }
        return result;
    }

    /**
     * The file at /badges/NAME that these answers point at, or null for an unknown one: a seeded
     * badge's QR code (CODE.png), or a badge view's template badge for the user (EVENT-VIEW-USER.png
     * or .pdf): the user's name over the QR code of the user's first badge of the event.
     */
    byte[] badgeFile(String name) throws Exception {
        boolean pdf = name.endsWith(".pdf");
        if (!pdf && !name.endsWith(".png")) {
            return null;
        }
        String base = name.substring(0, name.length() - ".png".length());
        JSONArray badges = seed.optJSONArray("badges");
        for (int i = 0; badges != null && i < badges.length(); i++) {
            JSONObject badge = badges.getJSONObject(i);
            if (!pdf && base.equals(badge.getString("code"))) {
                return png(qrCode(base));
            }
            String prefix = badge.getString("eventId") + "-";
            String suffix = "-" + badge.optString("userId");
            if (badge.has("userId") && base.length() > prefix.length() + suffix.length() && base.startsWith(prefix) && base.endsWith(suffix)
                    && badgeView(badge.getString("eventId"), base.substring(prefix.length(), base.length() - suffix.length()))) {
                return template(userName(badge.getString("userId")), badge.getString("code"), pdf);
            }
        }
        return null;
    }

    private boolean badgeView(String eventId, String viewId) throws JSONException {
        JSONObject event = eventsById.get(eventId);
        for (JSONArray source : new JSONArray[] {event != null ? event.optJSONArray("views") : null, content(eventId).optJSONArray("views")}) {
            for (int i = 0; source != null && i < source.length(); i++) {
                JSONObject view = source.getJSONObject(i);
                if (view.getString("id").equals(viewId) && view.getString("type").equals("Core_EventBadgeView")) {
                    return true;
                }
            }
        }
        return false;
    }

    private String userName(String userId) throws JSONException {
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (userId.equals(users.getJSONObject(i).optString("id"))) {
                return (users.getJSONObject(i).optString("firstName") + " " + users.getJSONObject(i).optString("lastName")).trim();
            }
        }
        return "";
    }

    private static BufferedImage qrCode(String code) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return image;
    }

    private static byte[] png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page badge with the name over the code's QR code, as a PDF or as a picture of the page. */
    private static byte[] template(String name, String code, boolean pdf) throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(new PDRectangle(300, 360));
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 20);
                content.newLineAtOffset(30, 310);
                content.showText(name);
                content.endText();
                content.drawImage(LosslessFactory.createFromImage(document, qrCode(code)), 30, 30);
            }
            if (!pdf) {
                return png(new PDFRenderer(document).renderImage(0));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    /** The seeded tweets of the event's hashtag (Core_eventTweets), the latest first; none without a hashtag. */
    private JSONArray tweets(JSONObject event, String userId) throws JSONException, CoreApiAnswers.Refusal {
        if (!attends(event, userId) && !event.optBoolean("registrationOpen")) {
            throw new CoreApiAnswers.Refusal("NOT_ALLOWED", "This event is closed to you");
        }
        JSONObject content = content(event.getString("id"));
        java.util.List<JSONObject> tweets = new java.util.ArrayList<>();
        JSONArray seeded = content.optJSONArray("tweets");
        for (int i = 0; content.has("twitterHashtag") && seeded != null && i < seeded.length(); i++) {
            tweets.add(seeded.getJSONObject(i));
        }
        tweets.sort((a, b) -> b.optString("createdAt").compareTo(a.optString("createdAt")));
        return new JSONArray(tweets);
    }

    /** The event's ads, their paths on this server made whole. */
    private JSONArray advertisements(JSONObject content) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray ads = content.optJSONArray("advertisements");
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject ad = new JSONObject(ads.getJSONObject(i).toString());
            for (String key : new String[] {"imageUrl", "linkUrl"}) {
                if (ad.optString(key).startsWith("/")) {
                    ad.put(key, baseUrl.get() + ad.getString(key));
                }
            }
            result.put(ad);
        }
        return result;
    }

    private static JSONArray terms(JSONObject content, String userId) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray terms = content.optJSONArray("userTerms");
        for (int i = 0; terms != null && i < terms.length(); i++) {
            JSONObject term = terms.getJSONObject(i);
            JSONArray acceptedBy = term.optJSONArray("acceptedBy");
            boolean accepted = false;
            for (int j = 0; acceptedBy != null && j < acceptedBy.length(); j++) {
                accepted |= userId.equals(acceptedBy.optString(j));
            }
            result.put(new JSONObject().put("id", term.getString("id")).put("text", term.getString("text"))
                    .put("mandatory", term.optBoolean("mandatory")).put("accepted", accepted));
        }
        return result;
    }

    /** Records the user's answer to the shown terms of the person's event; returns that event's terms. */
    private JSONArray accept(JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        String personId = variables.getString("personId");
        JSONArray accepted = variables.getJSONArray("acceptedIds");
        JSONArray homes = seed.optJSONArray("eventHomes");
        for (int i = 0; homes != null && i < homes.length(); i++) {
            JSONObject content = homes.getJSONObject(i);
            if (!personId.equals("person-" + content.optString("eventId") + "-" + userId)) {
                continue;
            }
            JSONArray terms = content.optJSONArray("userTerms");
            for (int j = 0; terms != null && j < terms.length(); j++) {
                JSONObject term = terms.getJSONObject(j);
                boolean isAccepted = false;
                for (int k = 0; k < accepted.length(); k++) {
                    isAccepted |= term.getString("id").equals(accepted.optString(k));
                }
                if (isAccepted) {
                    if (!term.has("acceptedBy")) {
                        term.put("acceptedBy", new JSONArray());
                    }
                    term.getJSONArray("acceptedBy").put(userId);
                }
            }
            return terms(content, userId);
        }
        throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such person");
    }
}
