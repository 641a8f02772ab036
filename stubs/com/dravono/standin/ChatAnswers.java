// The stand-in's answers to the app's chat operations: the accounts one chats as (oneself and the
// exhibitor teams one belongs to), their chats with unread counts, a chat's messages, sending,
// sending files, deleting, reporting, reading and reacting to messages, leaving a group chat, a
// chat's video call rooms (made, announced by a message, joined with a token); a session's live discussion (joined on opening), its
// forms and polls and their answers; the questions asked in a chat and their up-votes. A person's
// id stands for one's direct chat with them (started on first use).
// Computed from the seeded store ("chats" and "sessionForms" in stubs/backend-seed.json); sent
// messages, read marks, reactions, answers, questions and votes stay in the store. BackendStandIn routes
// these operation names here, and ConversationAnswers lists the user's chats from the same store.
package com.dravono.standin;

import static com.dravono.standin.SeedJson.indexOf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

final class ChatAnswers {
    static final List<String> OPERATIONS = Arrays.asList(
            "ChatAccounts", "Chats", "ChannelMessages", "SendMessage", "DeleteMessage", "ReportMessage", "MarkChannelRead",
            "PlanningForms", "AnswerForm", "LiveDiscussion", "ChannelQuestions", "AskQuestion", "VoteQuestion",
            "ReactToMessage", "LeaveChannel", "SendFile", "CreateVideoCallRoom", "JoinVideoCallRoom");
    /** The stand-in video service's key for the calls of chats. */
    private static final String VIDEO_API_KEY = "standin-video-key";
    private static final int PAGE_SIZE = 20;

    private final JSONArray chats;
    private final JSONArray exhibitors;
    private final JSONArray forms;
    private final Function<String, JSONObject> userById;

    ChatAnswers(JSONObject seed, Function<String, JSONObject> userById) {
        chats = seed.optJSONArray("chats") != null ? seed.optJSONArray("chats") : new JSONArray();
        exhibitors = seed.optJSONArray("exhibitors") != null ? seed.optJSONArray("exhibitors") : new JSONArray();
        this.userById = userById;
        forms = seed.optJSONArray("sessionForms") != null ? seed.optJSONArray("sessionForms") : new JSONArray();
    }

    synchronized JSONObject answer(String operation, JSONObject variables, String userId)
            throws JSONException, CoreApiAnswers.Refusal {
        switch (operation) {
            case "ChatAccounts": {
                JSONArray accounts = new JSONArray();
                for (String accountId : accountsOf(userId)) {
                    accounts.put(account(accountId));
                }
                return new JSONObject().put("accounts", accounts);
            }
            case "Chats": {
                String accountId = account(variables, userId);
                List<JSONObject> mine = new ArrayList<>();
                for (int i = 0; i < chats.length(); i++) {
                    if (isMember(chats.getJSONObject(i), accountId)) {
                        mine.add(chats.getJSONObject(i));
                    }
                }
                // Latest activity first.
                mine.sort((a, b) -> lastSentAt(b).compareTo(lastSentAt(a)));
                int from = variables.optInt("cursor", 0);
                JSONArray items = new JSONArray();
                for (int i = from; i < Math.min(mine.size(), from + PAGE_SIZE); i++) {
                    items.put(chatSummary(mine.get(i), accountId));
                }
                return new JSONObject().put("chats", new JSONObject()
                        .put("items", items)
                        .put("nextCursor", from + PAGE_SIZE < mine.size() ? from + PAGE_SIZE : JSONObject.NULL));
            }
            case "ChannelMessages": {
                String accountId = account(variables, userId);
                JSONObject chat = memberChat(variables.optString("channelId"), accountId);
                JSONArray messages = chat.getJSONArray("messages");
                // Pages go back in time: the cursor counts the newest messages already sent.
                int skip = variables.optInt("cursor", 0);
                int end = messages.length() - skip;
                int start = Math.max(0, end - PAGE_SIZE);
                JSONArray items = new JSONArray();
                for (int i = end - 1; i >= start; i--) {
                    items.put(readMessage(messages.getJSONObject(i), accountId));
                }
                JSONArray participants = new JSONArray();
                JSONArray members = chat.getJSONArray("members");
                for (int i = 0; i < members.length(); i++) {
                    participants.put(participant(members.getString(i)));
                }
                return new JSONObject().put("channel", chatSummary(chat, accountId)
                                .put("eventId", eventOf(chat))
                                .put("participants", participants)
                                .put("me", participant(accountId)))
                        .put("messages", new JSONObject()
                                .put("items", items)
                                .put("nextCursor", start > 0 ? skip + (end - start) : JSONObject.NULL));
            }
            case "SendMessage": {
                String accountId = account(variables, userId);
                JSONObject chat = memberChat(variables.optString("channelId"), accountId);
                String text = variables.optString("text").trim();
                if (text.isEmpty()) {
                    throw new CoreApiAnswers.Refusal("BAD_REQUEST", "A message needs text");
                }
                JSONObject message = new JSONObject()
                        .put("id", "message-" + UUID.randomUUID())
                        .put("senderId", accountId)
                        .put("text", text)
                        .put("type", variables.optString("type", "TEXT"))
                        .put("sentAt", Instant.now().toString())
                        .put("mentions", variables.optJSONArray("mentions") != null ? variables.getJSONArray("mentions") : new JSONArray());
                chat.getJSONArray("messages").put(message);
                // One's own message marks the chat read up to it.
                readUpTo(chat).put(accountId, message.getString("id"));
                return new JSONObject().put("message", publicMessage(message));
            }
            case "DeleteMessage": {
                for (int i = 0; i < chats.length(); i++) {
                    JSONArray messages = chats.getJSONObject(i).getJSONArray("messages");
                    for (int j = 0; j < messages.length(); j++) {
                        JSONObject message = messages.getJSONObject(j);
                        if (message.getString("id").equals(variables.optString("messageId"))) {
                            if (!accountsOf(userId).contains(message.getString("senderId"))) {
                                throw new CoreApiAnswers.Refusal("FORBIDDEN", "Only the sender can delete a message");
                            }
                            messages.remove(j);
                            return new JSONObject().put("deleted", true);
                        }
                    }
                }
                throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such message");
            }
            case "ReportMessage": {
                JSONObject message = findMessage(variables.optString("messageId"));
                JSONArray reports = message.optJSONArray("reportedBy");
                if (reports == null) {
                    reports = new JSONArray();
                    message.put("reportedBy", reports);
                }
                reports.put(userId);
                return new JSONObject().put("reported", true);
            }
            case "MarkChannelRead": {
                String accountId = account(variables, userId);
                JSONObject chat = memberChat(variables.optString("channelId"), accountId);
                readUpTo(chat).put(accountId, variables.optString("messageId"));
                return new JSONObject().put("unreadCount", unread(chat, accountId));
            }
            case "LiveDiscussion": {
                // The session's live chat: whoever opens it joins it.
                for (int i = 0; i < chats.length(); i++) {
                    JSONObject chat = chats.getJSONObject(i);
                    if (chat.optString("sessionId").equals(variables.optString("sessionId"))) {
                        if (!isMember(chat, userId)) {
                            chat.getJSONArray("members").put(userId);
                        }
                        return new JSONObject().put("discussion", new JSONObject()
                                .put("channelId", chat.getString("id"))
                                .put("title", chat.optString("title"))
                                .put("eventId", chat.optString("eventId", null)));
                    }
                }
                throw new CoreApiAnswers.Refusal("NOT_FOUND", "This session has no live discussion");
            }
            case "PlanningForms": {
                JSONArray items = new JSONArray();
                for (int i = 0; i < forms.length(); i++) {
                    JSONObject form = forms.getJSONObject(i);
                    if (form.getString("planningId").equals(variables.optString("planningId"))) {
                        items.put(publicForm(form, userId));
                    }
                }
                return new JSONObject().put("forms", items);
            }
            case "AnswerForm": {
                JSONObject form = null;
                for (int i = 0; i < forms.length(); i++) {
                    if (forms.getJSONObject(i).getString("id").equals(variables.optString("formId"))) {
                        form = forms.getJSONObject(i);
                    }
                }
                if (form == null) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such form");
                }
                JSONObject answers = form.optJSONObject("answers");
                if (answers == null) {
                    answers = new JSONObject();
                    form.put("answers", answers);
                }
                if (answers.has(userId)) {
                    throw new CoreApiAnswers.Refusal("ALREADY_ANSWERED", "This form was answered already");
                }
                JSONArray picked = variables.optJSONArray("choiceIds") != null ? variables.getJSONArray("choiceIds") : new JSONArray();
                boolean single = !"MULTI_SELECT".equals(form.optString("type"));
                if (picked.length() == 0 || (single && picked.length() != 1)) {
                    throw new CoreApiAnswers.Refusal("BAD_REQUEST", single ? "Pick one choice" : "Pick at least one choice");
                }
                for (int i = 0; i < picked.length(); i++) {
                    if (choice(form, picked.getString(i)) == null) {
                        throw new CoreApiAnswers.Refusal("BAD_REQUEST", "No such choice");
                    }
                }
                answers.put(userId, picked);
                return new JSONObject().put("answer", publicForm(form, userId));
            }
            case "ChannelQuestions": {
                JSONArray asked = questions(memberChat(variables.optString("channelId"), userId));
                JSONArray items = new JSONArray();
                for (int i = 0; i < asked.length(); i++) {
                    items.put(publicQuestion(asked.getJSONObject(i), userId));
                }
                return new JSONObject().put("questions", items);
            }
            case "AskQuestion": {
                JSONObject chat = memberChat(variables.optString("channelId"), userId);
                String text = variables.optString("text").trim();
                if (text.isEmpty()) {
                    throw new CoreApiAnswers.Refusal("BAD_REQUEST", "A question needs text");
                }
                JSONObject question = new JSONObject()
                        .put("id", "question-" + UUID.randomUUID())
                        .put("senderId", userId)
                        .put("text", text)
                        .put("askedAt", Instant.now().toString())
                        .put("mentions", variables.optJSONArray("mentions") != null ? variables.getJSONArray("mentions") : new JSONArray())
                        .put("voters", new JSONArray());
                questions(chat).put(question);
                return new JSONObject().put("question", publicQuestion(question, userId));
            }
            case "VoteQuestion": {
                for (int i = 0; i < chats.length(); i++) {
                    JSONObject chat = chats.getJSONObject(i);
                    JSONArray asked = questions(chat);
                    for (int j = 0; j < asked.length(); j++) {
                        JSONObject question = asked.getJSONObject(j);
                        if (question.getString("id").equals(variables.optString("questionId"))) {
                            memberChat(chat.getString("id"), userId);
                            // One vote a user: voting again changes nothing, taking it back removes it.
                            JSONArray voters = question.getJSONArray("voters");
                            int index = indexOf(voters, userId);
                            if (variables.optBoolean("up") && index < 0) {
                                voters.put(userId);
                            } else if (!variables.optBoolean("up") && index >= 0) {
                                voters.remove(index);
                            }
                            return new JSONObject().put("question", publicQuestion(question, userId));
                        }
                    }
                }
                throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such question");
            }
            case "ReactToMessage": {
                // One reaction a reader: a new one replaces it, none takes it back.
                for (int i = 0; i < chats.length(); i++) {
                    JSONObject chat = chats.getJSONObject(i);
                    JSONArray messages = chat.getJSONArray("messages");
                    for (int j = 0; j < messages.length(); j++) {
                        JSONObject message = messages.getJSONObject(j);
                        if (message.getString("id").equals(variables.optString("messageId"))) {
                            memberChat(chat.getString("id"), userId);
                            if (message.optJSONObject("reactions") == null) {
                                message.put("reactions", new JSONObject());
                            }
                            String reaction = variables.isNull("reaction") ? "" : variables.optString("reaction");
                            if (reaction.isEmpty()) {
                                message.getJSONObject("reactions").remove(userId);
                            } else {
                                message.getJSONObject("reactions").put(userId, reaction);
                            }
                            return new JSONObject().put("message", readMessage(message, userId));
                        }
                    }
                }
                throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such message");
            }
            case "SendFile": {
                // A file one uploaded (UploadFile), sent as a message that names it.
                String accountId = account(variables, userId);
                JSONObject chat = memberChat(variables.optString("channelId"), accountId);
                JSONObject file = variables.optJSONObject("file");
                if (file == null || file.optString("url").isEmpty() || file.optString("name").isEmpty()) {
                    throw new CoreApiAnswers.Refusal("BAD_REQUEST", "A file message needs its file");
                }
                JSONObject message = new JSONObject()
                        .put("id", "message-" + UUID.randomUUID())
                        .put("senderId", accountId)
                        .put("type", "FILE")
                        .put("text", file.getString("name"))
                        .put("sentAt", Instant.now().toString())
                        .put("file", file);
                chat.getJSONArray("messages").put(message);
                readUpTo(chat).put(accountId, message.getString("id"));
                return new JSONObject().put("message", readMessage(message, accountId));
            }
            case "CreateVideoCallRoom": {
                // A call room in a chat, announced in it by a message that joins it.
                JSONObject chat = memberChat(variables.optString("channelId"), userId);
                String roomId = "call-" + UUID.randomUUID();
                JSONObject message = new JSONObject()
                        .put("id", "message-" + UUID.randomUUID())
                        .put("senderId", userId)
                        .put("type", "CALL_ROOM")
                        .put("callRoomId", roomId)
                        .put("sentAt", Instant.now().toString());
                chat.getJSONArray("messages").put(message);
                readUpTo(chat).put(userId, message.getString("id"));
                return new JSONObject().put("room", new JSONObject().put("id", roomId));
            }
            case "JoinVideoCallRoom": {
                // A member of the room's chat joins its call with a token made for them, as for a roundtable.
                String roomId = variables.optString("roomId");
                for (int i = 0; i < chats.length(); i++) {
                    JSONObject chat = chats.getJSONObject(i);
                    JSONArray messages = chat.getJSONArray("messages");
                    for (int j = 0; j < messages.length(); j++) {
                        if (roomId.equals(messages.getJSONObject(j).optString("callRoomId"))) {
                            memberChat(chat.getString("id"), userId);
                            return new JSONObject().put("room", new JSONObject()
                                    .put("id", roomId)
                                    .put("sessionId", roomId)
                                    .put("token", RoundtableAnswers.token(roomId, userId, userById.apply(userId)))
                                    .put("apiKey", VIDEO_API_KEY)
                                    .put("name", chatSummary(chat, userId).getString("title"))
                                    .put("userId", userId));
                        }
                    }
                }
                throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such call room");
            }
            case "LeaveChannel": {
                // One leaves a group chat: it is no longer among one's chats.
                JSONObject chat = memberChat(variables.optString("channelId"), userId);
                if (!"GROUP".equals(chat.optString("type"))) {
                    throw new CoreApiAnswers.Refusal("BAD_REQUEST", "Only a group chat can be left");
                }
                chat.getJSONArray("members").remove(indexOf(chat.getJSONArray("members"), userId));
                return new JSONObject().put("left", true);
            }
            default:
                throw new CoreApiAnswers.Refusal("UNKNOWN_OPERATION", "Unknown operation " + operation);
        }
    }

    /** The user's own chats, of one view when [viewId] names it, each with its last message's text. */
    synchronized JSONArray conversations(String viewId, String userId) throws JSONException {
        JSONArray mine = new JSONArray();
        for (int i = 0; i < chats.length(); i++) {
            JSONObject chat = chats.getJSONObject(i);
            if (isMember(chat, userId) && (viewId == null || viewId.equals(chat.optString("viewId")))) {
                JSONObject summary = chatSummary(chat, userId);
                JSONObject last = summary.optJSONObject("lastMessage");
                mine.put(summary.put("lastMessage", last == null ? JSONObject.NULL : last.getString("text")));
            }
        }
        return mine;
    }

    /** Unread messages over all the accounts the user chats as: the Chat tab's badge. */
    synchronized int unreadCount(String userId) throws JSONException {
        int count = 0;
        for (String accountId : accountsOf(userId)) {
            count += unreadOf(accountId);
        }
        return count;
    }

    private List<String> accountsOf(String userId) throws JSONException {
        List<String> accounts = new ArrayList<>();
        accounts.add(userId);
        for (int i = 0; i < exhibitors.length(); i++) {
            JSONObject exhibitor = exhibitors.getJSONObject(i);
            JSONArray members = exhibitor.optJSONArray("members");
            for (int j = 0; members != null && j < members.length(); j++) {
                if (members.getString(j).equals(userId)) {
                    accounts.add(exhibitor.getString("id"));
                }
            }
        }
        return accounts;
    }

    private String account(JSONObject variables, String userId) throws JSONException, CoreApiAnswers.Refusal {
        String accountId = variables.optString("accountId", userId);
        if (accountId.isEmpty() || "null".equals(accountId)) {
            return userId;
        }
        if (!accountsOf(userId).contains(accountId)) {
            throw new CoreApiAnswers.Refusal("FORBIDDEN", "Not your account");
        }
        return accountId;
    }

    private JSONObject account(String accountId) throws JSONException {
        JSONObject exhibitor = exhibitor(accountId);
        return new JSONObject()
                .put("id", accountId)
                .put("type", exhibitor != null ? "EXHIBITOR" : "USER")
                .put("name", name(accountId))
                .put("unreadCount", unreadOf(accountId));
    }

    private int unreadOf(String accountId) throws JSONException {
        int count = 0;
        for (int i = 0; i < chats.length(); i++) {
            if (isMember(chats.getJSONObject(i), accountId)) {
                count += unread(chats.getJSONObject(i), accountId);
            }
        }
        return count;
    }

    /** Messages of others after the account's read mark. */
    private static int unread(JSONObject chat, String accountId) throws JSONException {
        JSONArray messages = chat.getJSONArray("messages");
        String readId = readUpTo(chat).optString(accountId, null);
        int count = 0;
        for (int i = messages.length() - 1; i >= 0; i--) {
            JSONObject message = messages.getJSONObject(i);
            if (message.getString("id").equals(readId)) {
                break;
            }
            if (!message.getString("senderId").equals(accountId)) {
                count++;
            }
        }
        return count;
    }

    private static JSONObject readUpTo(JSONObject chat) throws JSONException {
        if (chat.optJSONObject("readUpTo") == null) {
            chat.put("readUpTo", new JSONObject());
        }
        return chat.getJSONObject("readUpTo");
    }

    private JSONObject chatSummary(JSONObject chat, String accountId) throws JSONException {
        JSONArray messages = chat.getJSONArray("messages");
        JSONObject last = messages.length() > 0 ? messages.getJSONObject(messages.length() - 1) : null;
        String title = chat.optString("title", "");
        if (title.isEmpty()) {
            // A direct chat is named after the other side.
            JSONArray members = chat.getJSONArray("members");
            for (int i = 0; i < members.length(); i++) {
                if (!members.getString(i).equals(accountId)) {
                    title = name(members.getString(i));
                    break;
                }
            }
        }
        return new JSONObject()
                .put("id", chat.getString("id"))
                .put("type", chat.optString("type", "DIRECT"))
                .put("title", title)
                .put("lastMessage", last == null ? JSONObject.NULL : publicMessage(last))
                .put("unreadCount", unread(chat, accountId));
    }

    private JSONObject publicMessage(JSONObject message) throws JSONException {
        return new JSONObject()
                .put("id", message.getString("id"))
                .put("type", message.optString("type", "TEXT"))
                .put("text", message.optString("text"))
                .put("sentAt", message.getString("sentAt"))
                .put("sender", participant(message.getString("senderId")))
                .put("mentions", message.optJSONArray("mentions") != null ? message.getJSONArray("mentions") : new JSONArray())
                .put("systemType", message.optString("systemType", null))
                .put("attachments", message.optJSONArray("attachments") != null ? message.getJSONArray("attachments") : new JSONArray())
                .put("file", message.optJSONObject("file") != null ? message.getJSONObject("file") : JSONObject.NULL)
                .put("callRoomId", message.optString("callRoomId", null));
    }

    /** A message as [readerId] reads it: with the reaction the reader gave it. */
    private JSONObject readMessage(JSONObject message, String readerId) throws JSONException {
        JSONObject reactions = message.optJSONObject("reactions");
        String mine = reactions == null ? null : reactions.optString(readerId, null);
        return publicMessage(message).put("reactions", mine == null ? new JSONArray() : new JSONArray().put(mine));
    }

    private static JSONArray questions(JSONObject chat) throws JSONException {
        if (chat.optJSONArray("questions") == null) {
            chat.put("questions", new JSONArray());
        }
        return chat.getJSONArray("questions");
    }

    /** A question as [userId] sees it: its votes and whether one of them is the user's. */
    private JSONObject publicQuestion(JSONObject question, String userId) throws JSONException {
        JSONArray voters = question.getJSONArray("voters");
        return new JSONObject()
                .put("id", question.getString("id"))
                .put("text", question.getString("text"))
                .put("askedAt", question.getString("askedAt"))
                .put("votes", voters.length())
                .put("voted", indexOf(voters, userId) >= 0)
                .put("sender", participant(question.getString("senderId")))
                .put("mentions", question.optJSONArray("mentions") != null ? question.getJSONArray("mentions") : new JSONArray());
    }

    /** A form as [userId] sees it: answered or not, with the choices picked. */
    private static JSONObject publicForm(JSONObject form, String userId) throws JSONException {
        JSONArray picked = form.optJSONObject("answers") != null ? form.getJSONObject("answers").optJSONArray(userId) : null;
        JSONArray choices = new JSONArray();
        JSONArray all = form.getJSONArray("choices");
        for (int i = 0; i < all.length(); i++) {
            JSONObject choice = all.getJSONObject(i);
            boolean selected = false;
            for (int j = 0; picked != null && j < picked.length(); j++) {
                selected |= picked.getString(j).equals(choice.getString("id"));
            }
            choices.put(new JSONObject().put("id", choice.getString("id")).put("label", choice.getString("label")).put("selected", selected));
        }
        return new JSONObject()
                .put("id", form.getString("id"))
                .put("type", form.optString("type", "SINGLE_SELECT"))
                .put("title", form.getString("title"))
                .put("details", form.optString("details", null))
                .put("postedAt", form.getString("postedAt"))
                .put("answered", picked != null)
                .put("choices", choices);
    }

    private static JSONObject choice(JSONObject form, String choiceId) throws JSONException {
        JSONArray choices = form.getJSONArray("choices");
        for (int i = 0; i < choices.length(); i++) {
            if (choices.getJSONObject(i).getString("id").equals(choiceId)) {
                return choices.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject participant(String id) throws JSONException {
        return new JSONObject()
                .put("id", id)
                .put("type", exhibitor(id) != null ? "EXHIBITOR" : "USER")
                .put("name", name(id));
    }

    private String name(String id) throws JSONException {
        JSONObject exhibitor = exhibitor(id);
        if (exhibitor != null) {
            return exhibitor.optString("name");
        }
        JSONObject user = userById.apply(id);
        return user == null ? id : (user.optString("firstName") + " " + user.optString("lastName")).trim();
    }

    /** The event a chat is in: its exhibitor's, or its own ("eventId", a live discussion's); null for none. */
    private String eventOf(JSONObject chat) throws JSONException {
        JSONArray members = chat.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject exhibitor = exhibitor(members.getString(i));
            if (exhibitor != null) {
                return exhibitor.optString("eventId", null);
            }
        }
        return chat.optString("eventId", null);
    }

    private JSONObject exhibitor(String id) throws JSONException {
        for (int i = 0; i < exhibitors.length(); i++) {
            if (exhibitors.getJSONObject(i).getString("id").equals(id)) {
                return exhibitors.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject memberChat(String chatId, String accountId) throws JSONException, CoreApiAnswers.Refusal {
        for (int i = 0; i < chats.length(); i++) {
            JSONObject chat = chats.getJSONObject(i);
            if (chat.getString("id").equals(chatId)) {
                if (!isMember(chat, accountId)) {
                    throw new CoreApiAnswers.Refusal("FORBIDDEN", "Not a member of this chat");
                }
                return chat;
            }
        }
        // A person's id names one's direct chat with them, an exhibitor's id one's chat with that
        // exhibitor's team; either is started when there is none yet.
        if (!chatId.equals(accountId) && userById.apply(chatId) != null) {
            return pairChat("DIRECT", accountId, chatId);
        }
        if (!chatId.equals(accountId) && exhibitor(chatId) != null) {
            return pairChat("EXHIBITOR", accountId, chatId);
        }
        throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such chat");
    }

    /** The chat of [type] between [accountId] and [otherId] alone, started when there is none yet. */
    private JSONObject pairChat(String type, String accountId, String otherId) throws JSONException {
        for (int i = 0; i < chats.length(); i++) {
            JSONObject chat = chats.getJSONObject(i);
            if (type.equals(chat.optString("type")) && chat.getJSONArray("members").length() == 2
                    && isMember(chat, accountId) && isMember(chat, otherId)) {
                return chat;
            }
        }
        JSONObject chat = new JSONObject().put("id", "chat-" + UUID.randomUUID()).put("type", type)
                .put("members", new JSONArray().put(accountId).put(otherId)).put("messages", new JSONArray());
        chats.put(chat);
        return chat;
    }

    private JSONObject findMessage(String messageId) throws JSONException, CoreApiAnswers.Refusal {
        for (int i = 0; i < chats.length(); i++) {
            JSONArray messages = chats.getJSONObject(i).getJSONArray("messages");
            for (int j = 0; j < messages.length(); j++) {
                if (messages.getJSONObject(j).getString("id").equals(messageId)) {
                    return messages.getJSONObject(j);
                }
            }
        }
        throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such message");
    }

    private static boolean isMember(JSONObject chat, String accountId) throws JSONException {
        JSONArray members = chat.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getString(i).equals(accountId)) {
                return true;
            }
        }
        return false;
    }

    private static String lastSentAt(JSONObject chat) {
        JSONArray messages = chat.optJSONArray("messages");
        return messages == null || messages.length() == 0 ? "" : messages.optJSONObject(messages.length() - 1).optString("sentAt");
    }
}
