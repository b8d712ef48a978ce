/*
 * Part of the stand-in of the app's backend server: messages (notices by type, and system
 * messages) with each user's read marks, and the square's news. Seeded from notices.json;
 * /standin/publishMessage and /standin/publishNews publish what the app has no screen for.
 */
package unionserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class Notices {

    static class Message {
        int messageID;
        /** the recipient; 0 sends it to every user */
        int userID;
        /** a system message, or a notice of noticeMessTypeID */
        boolean system;
        int noticeMessTypeID;
        String title;
        String content;
        String publishTime;
    }

    static class News {
        int noticeID;
        String title;
        String content;
        String publishTime;
        String imageUrl;
        int noticeTypeID;
        int publishSchool;
    }

    static class Seed {
        List<Message> messages;
        List<News> news;
        /** "userID:messageID" of the messages already read */
        List<String> read;
    }

    private List<Message> messages;
    private List<News> news;
    private final Set<String> read = new HashSet<>();

    Notices(UnionServer server) {
        server.route("/notice/getStudentNotice", (p, e) -> notices(p));
        server.route("/notice/getSystemMessage", (p, e) -> systemMessages(p));
        server.route("/notice/getSystemMessageDetail", (p, e) -> detail(p.integer(0, "messageID")));
        server.route("/notice/setSysMsgIsRead", (p, e) -> markRead(p.integer(-1, "userID"), p.integer(0, "messageID")));
        server.route("/notice/getUnreadMessageCount", (p, e) -> unreadCount(p.integer(-1, "userID")));
        server.route("/notice/getNoticeList", (p, e) -> newsList(p));
        server.route("/standin/publishMessage", (p, e) -> publishMessage(p));
        server.route("/standin/publishNews", (p, e) -> publishNews(p));
    }

    void reset() {
        Seed seed = UnionServer.seed("notices.json", Seed.class);
        messages = seed.messages;
        news = seed.news;
        read.clear();
        read.addAll(seed.read);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page (1-based) of the list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    private List<Message> messagesOf(int userID, boolean system) {
        List<Message> list = new ArrayList<>();
        if (userID <= 0) {
            return list;
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if (m.system == system && (m.userID == 0 || m.userID == userID)) {
                list.add(m);
            }
        }
        return list;
    }

    private JsonObject row(Message m, int userID) {
        JsonObject row = new JsonObject();
        row.addProperty("messageID", m.messageID);
        row.addProperty("noticeMessTypeID", m.noticeMessTypeID);
        row.addProperty("title", m.title);
        row.addProperty("content", m.content);
        row.addProperty("publishTime", m.publishTime);
        row.addProperty("isRead", read.contains(userID + ":" + m.messageID) ? 1 : 2);
        return row;
    }

    private Object notices(Params p) {
        int userID = p.integer(-1, "userID");
        String types = p.str("messageType");
        List<String> wanted = types == null || types.isEmpty() ? null : Arrays.asList(types.split(","));
        String text = p.str("messageContent");
        List<JsonObject> rows = new ArrayList<>();
        for (Message m : messagesOf(userID, false)) {
            if ((wanted == null || wanted.contains(String.valueOf(m.noticeMessTypeID)))
                    && (text == null || m.title.contains(text) || m.content.contains(text))) {
                rows.add(row(m, userID));
            }
        }
        return page(rows, p.integer(1, "page"), p.integer(10, "pageSize", "count"));
    }

    private Object systemMessages(Params p) {
        int userID = p.integer(-1, "userID");
        List<JsonObject> rows = new ArrayList<>();
        for (Message m : messagesOf(userID, true)) {
            rows.add(row(m, userID));
        }
        return page(rows, p.integer(1, "page"), p.integer(10, "count", "pageSize"));
    }

    private Object detail(int messageID) throws ApiError {
        for (Message m : messages) {
            if (m.messageID == messageID) {
                JsonObject detail = new JsonObject();
                detail.addProperty("title", m.title);
                detail.addProperty("content", m.content);
                detail.addProperty("publishTime", m.publishTime);
                detail.addProperty("messageType", m.noticeMessTypeID);
                return Arrays.asList(detail);
            }
        }
        throw new ApiError(506, "没有这条消息");
    }

    private Object markRead(int userID, int messageID) {
        read.add(userID + ":" + messageID);
        return true;
    }

    private Object unreadCount(int userID) {
        JsonObject count = new JsonObject();
        int[] unread = new int[2];
        for (int k = 0; k < 2; k++) {
            for (Message m : messagesOf(userID, k == 0)) {
                if (!read.contains(userID + ":" + m.messageID)) {
                    unread[k]++;
                }
            }
        }
        count.addProperty("sysMsgCount", unread[0]);
        count.addProperty("notMsgCount", unread[1]);
        return count;
    }

    private Object newsList(Params p) {
        int school = p.integer(0, "schoolID");
        String title = p.str("title");
        List<News> rows = new ArrayList<>();
        for (int i = news.size() - 1; i >= 0; i--) {
            News n = news.get(i);
            if ((school == 0 || n.publishSchool == school) && (title == null || n.title.contains(title))) {
                rows.add(n);
            }
        }
        return page(rows, p.integer(1, "page"), p.integer(10, "count"));
    }

    private Object publishMessage(Params p) throws ApiError {
        Message m = new Message();
        m.messageID = messages.isEmpty() ? 1 : messages.get(messages.size() - 1).messageID + 1;
        m.userID = p.integer(0, "userID");
        m.system = Boolean.parseBoolean(p.str("system"));
        m.noticeMessTypeID = p.integer(0, "noticeMessTypeID");
        m.title = p.required("title");
        m.content = p.required("content");
        m.publishTime = now();
        messages.add(m);
        return m.messageID;
    }

    private Object publishNews(Params p) throws ApiError {
        News n = new News();
        n.noticeID = news.isEmpty() ? 1 : news.get(news.size() - 1).noticeID + 1;
        n.title = p.required("title");
        n.content = p.required("content");
        n.publishSchool = p.integer(0, "schoolID", "publishSchool");
        n.imageUrl = p.str("imageUrl");
        n.noticeTypeID = p.integer(1, "noticeTypeID");
        n.publishTime = now();
        news.add(n);
        return n.noticeID;
    }
}
