// The stand-in's answers to the "my meetings" operations: the viewer's meeting slots at an event
// ("meetingSlots" in stubs/backend-seed.json), each with the viewer's meeting that starts in it
// (read through MeetingAnswers; not one the viewer declined or that was cancelled) and the other
// meeting of the viewer that it overlaps; making one slot or a whole day of slots bookable or not;
// the exhibitor whose team the viewer is in, with its team page; and the number of meetings of an exhibitor.
// BackendStandIn routes these operation names here.
package com.dravono.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Map;

final class MyMeetingsAnswers {
    private final JSONArray slots;
    private final JSONArray meetings;
    private final JSONArray agendaMeetings;
    private final JSONArray exhibitors;
    private final Map<String, JSONObject> eventsById;
    private final MeetingAnswers meetingApi;

    MyMeetingsAnswers(JSONObject seed, Map<String, JSONObject> eventsById, MeetingAnswers meetingApi) {
        slots = seed.optJSONArray("meetingSlots") != null ? seed.optJSONArray("meetingSlots") : new JSONArray();
        meetings = seed.optJSONArray("meetings") != null ? seed.optJSONArray("meetings") : new JSONArray();
        JSONObject agenda = seed.optJSONObject("agenda");
        agendaMeetings = agenda != null && agenda.optJSONArray("meetings") != null ? agenda.optJSONArray("meetings") : new JSONArray();
        exhibitors = seed.optJSONArray("exhibitors") != null ? seed.optJSONArray("exhibitors") : new JSONArray();
        this.eventsById = eventsById;
        this.meetingApi = meetingApi;
    }

    static boolean handles(String operation) {
        return operation.equals("MyMeetings") || operation.equals("SetMeetingSlotAvailability")
                || operation.equals("SetMeetingDayAvailability") || operation.equals("ExhibitorMeetingCount");
    }

    synchronized JSONObject answer(String operation, JSONObject variables, String viewerId)
            throws JSONException, CoreApiAnswers.Refusal {
        String eventId = variables.optString("eventId");
        JSONObject event = eventsById.get(eventId);
        if (event == null) {
            throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such event");
        }
        ZoneId zone = ZoneId.of(event.optString("timezone", "UTC"));
        switch (operation) {
            case "SetMeetingSlotAvailability": {
                JSONObject slot = slot(variables.getString("slotId"), eventId, viewerId);
                if (slot == null) {
                    throw new CoreApiAnswers.Refusal("NOT_FOUND", "No such slot " + variables.getString("slotId"));
                }
                slot.put("available", variables.getBoolean("available"));
                return new JSONObject().put("setMeetingSlotAvailability", new JSONArray().put(slot));
            }
            case "SetMeetingDayAvailability": {
                JSONArray changed = new JSONArray();
                for (int i = 0; i < slots.length(); i++) {
                    JSONObject slot = slots.getJSONObject(i);
                    if (mine(slot, eventId, viewerId) && booked(slot, viewerId) == null && Instant.parse(slot.getString("startsAt"))
                            .atZone(zone).toLocalDate().toString().equals(variables.getString("date"))) {
                        changed.put(slot.put("available", variables.getBoolean("available")));
                    }
                }
                return new JSONObject().put("setMeetingDayAvailability", changed);
            }
            case "ExhibitorMeetingCount": {
                int count = 0;
                for (int i = 0; i < meetings.length(); i++) {
                    JSONObject meeting = meetings.getJSONObject(i);
                    if (eventId.equals(meeting.optString("eventId")) && variables.optString("exhibitorId").equals(meeting.optString("exhibitorId"))) {
                        count++;
                    }
                }
                return new JSONObject().put("exhibitorMeetings", new JSONObject().put("count", count));
            }
            default: {
                JSONArray items = new JSONArray();
                for (int i = 0; i < slots.length(); i++) {
                    JSONObject slot = slots.getJSONObject(i);
                    if (!mine(slot, eventId, viewerId)) {
                        continue;
                    }
                    JSONObject item = new JSONObject().put("id", slot.getString("id"))
                            .put("startsAt", slot.getString("startsAt")).put("endsAt", slot.getString("endsAt"))
                            .put("timeZone", zone.getId()).put("available", slot.optBoolean("available"));
                    JSONObject times = booked(slot, viewerId);
                    if (times != null) {
                        String meetingId = times.getString("meetingId");
                        item.put("meeting", meetingApi.answer("Meeting", new JSONObject().put("meetingId", meetingId), viewerId).getJSONObject("meeting"))
                                .put("icsFileUrl", "/media/" + meetingId + ".ics");
                        JSONObject other = overlapping(times, viewerId);
                        item.put("conflictingMeetingId", other != null ? other.getString("meetingId") : null);
                    }
                    items.put(item);
                }
                return new JSONObject().put("myMeetings", new JSONObject().put("eventId", eventId).put("exhibitor", team(eventId, viewerId)).put("slots", items));
            }
        }
    }

    private JSONObject slot(String slotId, String eventId, String viewerId) throws JSONException {
        for (int i = 0; i < slots.length(); i++) {
            JSONObject slot = slots.getJSONObject(i);
            if (slot.getString("id").equals(slotId) && mine(slot, eventId, viewerId)) {
                return slot;
            }
        }
        return null;
    }

    private static boolean mine(JSONObject slot, String eventId, String viewerId) {
        return eventId.equals(slot.optString("eventId")) && viewerId.equals(slot.optString("userId"));
    }

    /** The agenda entry of the viewer's meeting that starts in [slot], unless the viewer declined it or it was cancelled. */
    private JSONObject booked(JSONObject slot, String viewerId) throws JSONException {
        for (int i = 0; i < agendaMeetings.length(); i++) {
            JSONObject times = agendaMeetings.getJSONObject(i);
            if (times.getString("startsAt").equals(slot.getString("startsAt")) && takesPart(times, viewerId) && !cancelled(times)) {
                return times;
            }
        }
        return null;
    }

    /** Another meeting of the viewer that overlaps [times]. */
    private JSONObject overlapping(JSONObject times, String viewerId) throws JSONException {
        Instant start = Instant.parse(times.getString("startsAt"));
        Instant end = Instant.parse(times.getString("endsAt"));
        for (int i = 0; i < agendaMeetings.length(); i++) {
            JSONObject other = agendaMeetings.getJSONObject(i);
            if (other != times && takesPart(other, viewerId) && Instant.parse(other.getString("startsAt")).isBefore(end)
                    && Instant.parse(other.getString("endsAt")).isAfter(start)) {
                return other;
            }
        }
        return null;
    }

    private boolean cancelled(JSONObject times) throws JSONException {
        for (int i = 0; i < meetings.length(); i++) {
            JSONObject meeting = meetings.getJSONObject(i);
            if (meeting.getString("id").equals(times.getString("meetingId"))) {
                return "CANCELED".equals(meeting.optString("status"));
            }
        }
        return false;
    }

    private static boolean takesPart(JSONObject times, String viewerId) {
        JSONObject answers = times.optJSONObject("status");
        return answers != null && answers.has(viewerId) && !"DECLINED".equals(answers.optString(viewerId));
    }

    /** The exhibitor of the event whose team the viewer is in, with its team page ("teamUrl"), else null. */
    private Object team(String eventId, String viewerId) throws JSONException {
        for (int i = 0; i < exhibitors.length(); i++) {
            JSONObject exhibitor = exhibitors.getJSONObject(i);
            if (eventId.equals(exhibitor.optString("eventId")) && SeedJson.contains(exhibitor.optJSONArray("members"), viewerId)) {
                return new JSONObject().put("id", exhibitor.getString("id")).put("logoUrl", exhibitor.optString("teamUrl", null));
            }
        }
        return JSONObject.NULL;
    }
}
