// The stand-in's answers to the app's catalog operations: the exhibitors and products of an event
// (searched, filtered, by category; exhibitors also by what they are linked to: an exhibitor's
// "linkedExhibitors", or a session they list), one exhibitor, one product with its exhibitors, similar products,
// recommended products and bookmarks; a product's images and documents (/products/NAME, served by BackendStandIn). Computed from
// the seeded store ("exhibitors", "exhibitorFilters", "products", "productCategories", the members'
// "users" and the exhibitors' "agenda" sessions in stubs/backend-seed.json) and the operation's variables; BackendStandIn routes these operation
// names here.
package com.dravono.standin;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.function.Supplier;

final class CatalogAnswers {
    private final JSONArray products;
    private final JSONArray categories;
    private final JSONArray exhibitors;
    private final JSONArray exhibitorFilters;
    private final JSONArray users;
    private final JSONArray agendaSessions;
    private final Supplier<String> baseUrl;

    CatalogAnswers(JSONObject seed, Supplier<String> baseUrl) {
        this.baseUrl = baseUrl;
        products = seed.optJSONArray("products") != null ? seed.optJSONArray("products") : new JSONArray();
        categories = seed.optJSONArray("productCategories") != null ? seed.optJSONArray("productCategories") : new JSONArray();
        exhibitors = seed.optJSONArray("exhibitors") != null ? seed.optJSONArray("exhibitors") : new JSONArray();
        exhibitorFilters = seed.optJSONArray("exhibitorFilters") != null ? seed.optJSONArray("exhibitorFilters") : new JSONArray();
        users = seed.optJSONArray("users") != null ? seed.optJSONArray("users") : new JSONArray();
        JSONObject agenda = seed.optJSONObject("agenda");
        agendaSessions = agenda != null && agenda.optJSONArray("sessions") != null ? agenda.optJSONArray("sessions") : new JSONArray();
    }

    static boolean handles(String operation) {
        switch (operation) {
            case "Products":
            case "Product":
            case "SimilarProducts":
            case "RecommendedProducts":
            case "SetProductBookmark":
            case "Exhibitors":
            case "Exhibitor":
            case "SetExhibitorBookmark":
            case "ExhibitorMembers":
            case "ExhibitorSessions":
                return true;
            default:
                return false;
        }
    }

    synchronized JSONObject answer(String operation, JSONObject variables, String userId)
            throws JSONException, CoreApiAnswers.Refusal {
        switch (operation) {
            case "Products": {
                String eventId = variables.isNull("eventId") ? null : variables.optString("eventId");
                String categoryId = variables.isNull("categoryId") ? null : variables.optString("categoryId");
                String exhibitorId = variables.isNull("exhibitorId") ? null : variables.optString("exhibitorId");
                String query = variables.isNull("query") ? "" : variables.optString("query").toLowerCase(Locale.ROOT);
                JSONArray filters = variables.optJSONArray("filters") != null ? variables.getJSONArray("filters") : new JSONArray();
                JSONArray items = new JSONArray();
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.getJSONObject(i);
                    if ((eventId == null || eventId.equals(product.optString("eventId")))
                            && (categoryId == null || categoryId.equals(product.optString("categoryId")))
                            && (exhibitorId == null || exhibitorId.equals(product.optString("exhibitorId")))
                            && matches(product, query) && matches(product, filters)) {
                        items.put(publicProduct(product, userId));
                    }
                }
                JSONArray eventCategories = new JSONArray();
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    if (eventId == null || eventId.equals(category.optString("eventId"))) {
                        eventCategories.put(new JSONObject().put("id", category.getString("id")).put("name", category.getString("name")));
                    }
                }
                return new JSONObject().put("products", new JSONObject()
                        .put("totalCount", items.length()).put("items", items).put("categories", eventCategories));
            }
            case "Product": {
                JSONObject product = find(products, variables.optString("productId"));
                if (product == null) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such product");
                }
                JSONObject category = find(categories, product.optString("categoryId"));
                JSONObject exhibitor = find(exhibitors, product.optString("exhibitorId"));
                JSONArray productExhibitors = new JSONArray();
                if (exhibitor != null) {
                    productExhibitors.put(new JSONObject().put("id", exhibitor.getString("id")).put("name", exhibitor.getString("name"))
                            .put("isBookmarked", indexOf(exhibitor.optJSONArray("bookmarkedBy"), userId) >= 0));
                }
                JSONArray images = new JSONArray();
                for (int i = 0; product.optJSONArray("images") != null && i < product.getJSONArray("images").length(); i++) {
                    images.put(baseUrl.get() + "/products/" + product.getJSONArray("images").getString(i));
                }
                JSONArray documents = new JSONArray();
                for (int i = 0; product.optJSONArray("documents") != null && i < product.getJSONArray("documents").length(); i++) {
                    JSONObject document = product.getJSONArray("documents").getJSONObject(i);
                    documents.put(new JSONObject().put("id", document.getString("id")).put("title", document.getString("title"))
                            .put("url", baseUrl.get() + "/products/" + document.getString("file")));
                }
                return new JSONObject().put("product", publicProduct(product, userId)
                        .put("categoryName", category != null ? category.optString("name") : "")
                        .put("images", images)
                        .put("documents", documents)
                        .put("exhibitors", productExhibitors));
            }
            case "SimilarProducts": {
                // The other products of the same category, within the event when one is given.
                JSONObject product = find(products, variables.optString("productId"));
                if (product == null) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such product");
                }
                String eventId = variables.isNull("eventId") ? null : variables.optString("eventId");
                JSONArray items = new JSONArray();
                for (int i = 0; i < products.length(); i++) {
                    JSONObject other = products.getJSONObject(i);
                    if (other != product && other.optString("categoryId").equals(product.optString("categoryId"))
                            && (eventId == null || eventId.equals(other.optString("eventId")))) {
                        items.put(publicProduct(other, userId));
                    }
                }
                return new JSONObject().put("products", items);
            }
            case "RecommendedProducts": {
                JSONArray items = new JSONArray();
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.getJSONObject(i);
                    if (product.optBoolean("recommended") && variables.optString("eventId").equals(product.optString("eventId"))) {
                        items.put(publicProduct(product, userId));
                    }
                }
                return new JSONObject().put("products", items);
            }
            case "SetProductBookmark": {
                JSONObject product = find(products, variables.optString("productId"));
                if (product == null) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such product");
                }
                setMember(product, "bookmarkedBy", userId, variables.getBoolean("bookmarked"));
                return new JSONObject().put("product", publicProduct(product, userId));
            }
            case "Exhibitors": {
                String eventId = variables.isNull("eventId") ? null : variables.optString("eventId");
                String query = variables.isNull("query") ? "" : variables.optString("query").toLowerCase(Locale.ROOT);
                String linkedTo = variables.isNull("linkedTo") ? null : variables.optString("linkedTo");
                JSONObject linking = linkedTo == null ? null : find(exhibitors, linkedTo);
                JSONArray filters = variables.optJSONArray("filters") != null ? variables.getJSONArray("filters") : new JSONArray();
                JSONArray items = new JSONArray();
                for (int i = 0; i < exhibitors.length(); i++) {
                    JSONObject exhibitor = exhibitors.getJSONObject(i);
                    if ((eventId == null || eventId.equals(exhibitor.optString("eventId")))
                            && (linkedTo == null || indexOf(exhibitor.optJSONArray("sessions"), linkedTo) >= 0
                                || linking != null && indexOf(linking.optJSONArray("linkedExhibitors"), exhibitor.getString("id")) >= 0)
                            && (query.isEmpty() || exhibitor.optString("name").toLowerCase(Locale.ROOT).contains(query)
                                || exhibitor.optString("description").toLowerCase(Locale.ROOT).contains(query))
                            && matches(exhibitor, filters)) {
                        items.put(publicExhibitor(exhibitor, userId));
                    }
                }
                JSONObject page = new JSONObject().put("viewMode", "LIST").put("sort", "NAME").put("items", items);
                if (variables.optBoolean("withFilters")) {
                    JSONArray offered = new JSONArray();
                    for (int i = 0; i < exhibitorFilters.length(); i++) {
                        if (eventId == null || eventId.equals(exhibitorFilters.getJSONObject(i).optString("eventId"))) {
                            offered.put(exhibitorFilters.getJSONObject(i));
                        }
                    }
                    page.put("filters", offered);
                }
                return new JSONObject().put("exhibitors", page);
            }
            case "ExhibitorSessions": {
                JSONObject exhibitor = find(exhibitors, variables.optString("exhibitorId"));
                if (exhibitor == null) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such exhibitor");
                }
                JSONArray sessions = new JSONArray();
                JSONArray ids = exhibitor.optJSONArray("sessions") != null ? exhibitor.getJSONArray("sessions") : new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject session = find(agendaSessions, ids.getString(i));
                    if (session != null) {
                        sessions.put(new JSONObject().put("id", session.getString("id")).put("eventId", session.getString("eventId"))
                                .put("title", session.getString("title")).put("startsAt", session.getString("startsAt"))
                                .put("endsAt", session.getString("endsAt"))
                                .put("isBookmarked", indexOf(session.optJSONArray("bookmarkedBy"), userId) >= 0));
                    }
                }
                return new JSONObject().put("sessions", sessions);
            }
            case "ExhibitorMembers": {
                JSONObject exhibitor = find(exhibitors, variables.optString("exhibitorId"));
                if (exhibitor == null) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such exhibitor");
                }
                JSONArray members = new JSONArray();
                JSONArray ids = exhibitor.optJSONArray("members") != null ? exhibitor.getJSONArray("members") : new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    JSONObject user = find(users, ids.getString(i));
                    if (user != null) {
                        members.put(new JSONObject().put("id", user.getString("id"))
                                .put("name", (user.optString("firstName") + " " + user.optString("lastName")).trim())
                                .put("jobTitle", user.opt("jobTitle")));
                    }
                }
                return new JSONObject().put("members", members);
            }
            case "Exhibitor":
            case "SetExhibitorBookmark": {
                JSONObject exhibitor = find(exhibitors, MapAnswers.plainId(variables.optString("exhibitorId")));
                if (exhibitor == null) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such exhibitor");
                }
                if (operation.equals("SetExhibitorBookmark")) {
                    setMember(exhibitor, "bookmarkedBy", userId, variables.getBoolean("bookmarked"));
                }
                return new JSONObject().put("exhibitor", publicExhibitor(exhibitor, userId));
            }
            default:
                throw new CoreApiAnswers.Refusal("UNKNOWN_OPERATION", "Unknown operation " + operation);
        }
    }

    /**
     * The file at /products/NAME, or null for an unknown one: a product's seeded image, a plain square
     * in a shade of its own, or document, a page with the product's and the document's titles.
     */
    byte[] productFile(String name) throws Exception {
        for (int i = 0; i < products.length(); i++) {
            JSONArray documents = products.getJSONObject(i).optJSONArray("documents");
            for (int j = 0; documents != null && j < documents.length(); j++) {
                if (documents.getJSONObject(j).getString("file").equals(name)) {
                    return pdf(products.getJSONObject(i).getString("title"), documents.getJSONObject(j).getString("title"));
                }
            }
            int image = indexOf(products.getJSONObject(i).optJSONArray("images"), name);
            if (image >= 0) {
                return square(image);
            }
        }
        return null;
    }

    /** A plain square picture, in a colour of its own for each [index] of a list of images. */
    static byte[] square(int index) throws Exception {
        BufferedImage square = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = square.createGraphics();
        graphics.setColor(Color.getHSBColor(index / 4f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, 32, 32);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(square, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF with [lines] of text. */
    static byte[] pdf(String... lines) throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
                content.newLineAtOffset(50, 780);
                for (String line : lines) {
                    content.showText(line);
                    content.newLineAtOffset(0, -20);
                }
                content.endText();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    private JSONObject publicProduct(JSONObject product, String userId) throws JSONException {
        JSONObject exhibitor = find(exhibitors, product.optString("exhibitorId"));
        return new JSONObject()
                .put("id", product.getString("id"))
                .put("title", product.getString("title"))
                .put("eventId", product.optString("eventId"))
                .put("description", product.optString("description"))
                .put("exhibitorName", exhibitor != null ? exhibitor.optString("name") : "")
                .put("isBookmarked", indexOf(product.optJSONArray("bookmarkedBy"), userId) >= 0);
    }

    private static JSONObject publicExhibitor(JSONObject exhibitor, String userId) throws JSONException {
        return new JSONObject()
                .put("id", exhibitor.getString("id"))
                .put("name", exhibitor.getString("name"))
                .put("booth", exhibitor.optString("booth"))
                .put("description", exhibitor.optString("description"))
                .put("website", exhibitor.optString("website"))
                .put("email", exhibitor.optString("email"))
                .put("places", exhibitor.optJSONArray("places") != null ? exhibitor.getJSONArray("places") : new JSONArray())
                .put("isBookmarked", indexOf(exhibitor.optJSONArray("bookmarkedBy"), userId) >= 0);
    }

    /** The text is in the title or the description; an empty text matches everything. */
    private static boolean matches(JSONObject item, String query) {
        return query.isEmpty()
                || item.optString("title").toLowerCase(Locale.ROOT).contains(query)
                || item.optString("description").toLowerCase(Locale.ROOT).contains(query);
    }

    /** Each chosen filter keeps the items that carry one of its values. */
    static boolean matches(JSONObject item, JSONArray filters) throws JSONException {
        JSONObject own = item.optJSONObject("filters") != null ? item.getJSONObject("filters") : new JSONObject();
        for (int i = 0; i < filters.length(); i++) {
            JSONObject filter = filters.getJSONObject(i);
            JSONArray values = filter.getJSONArray("values");
            JSONArray ownValues = own.optJSONArray(filter.getString("id"));
            boolean any = false;
            for (int j = 0; j < values.length() && !any; j++) {
                any = indexOf(ownValues, values.getString(j)) >= 0;
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    static void setMember(JSONObject item, String key, String userId, boolean member) throws JSONException {
        if (item.optJSONArray(key) == null) {
            item.put(key, new JSONArray());
        }
        JSONArray members = item.getJSONArray(key);
        int at = indexOf(members, userId);
        if (member && at < 0) {
            members.put(userId);
        } else if (!member && at >= 0) {
            members.remove(at);
        }
    }

    static JSONObject find(JSONArray items, String id) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString("id").equals(id)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    static int indexOf(JSONArray values, String value) {
        for (int i = 0; values != null && i < values.length(); i++) {
            if (value.equals(values.optString(i))) {
                return i;
            }
        }
        return -1;
    }
}
