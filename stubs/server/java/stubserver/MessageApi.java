/* Part of the API server stand-in (see StubServer): push devices, push statistics, the message centre. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.obj;

final class MessageApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/IMessage/SetUserDeviceInfo", this::setUserDeviceInfo);
        server.route("/IMessage/SetMsgStatistics", this::setMsgStatistics);
        server.route("/IMessage/SetMsgCustomer", this::setMsgCustomer);
        server.route("/IMessage/GetMsgHome", this::getMsgHome);
        server.route("/IMessage/GetMsgCustomer", this::getMsgCustomer);
    }

    /** Keeps, per DeviceID, the push client id, the city and the logged-in customer (if any). */
    private Object setUserDeviceInfo(Call call) throws ApiError {
        Map<String, Object> device = obj("ClientID", call.required("ClientID"), "CityNo", call.intParam("CityNo", 0),
                "CustomerID", call.user() == null ? null : call.user().customerID);
        Map<String, Object> devices = call.store().state("pushDevices", LinkedHashMap::new);
        devices.put(call.required("DeviceID"), device);
        return null;
    }

    /** Counts one opening of a pushed message; for a logged-in user the message is read. */
    private Object setMsgStatistics(Call call) throws ApiError {
        Shop.Message message = message(call.store(), call.intParam("MsgID", -1));
        Map<String, Integer> opens = call.store().state("msgOpens", LinkedHashMap::new);
        opens.merge(String.valueOf(message.MsgID), 1, Integer::sum);
        if (call.user() != null) {
            Shop.readMessages(call.user()).add(message.MsgID);
        }
        return null;
    }

    /** Marks the user's messages of the given Type read (0: all; none given: none); data.count = unread left. */
    private Object setMsgCustomer(Call call) throws ApiError {
        Store.User user = call.requireUser();
        int type = call.intParam("Type", -1);
        for (Shop.Message m : Shop.userMessages(call.store(), user)) {
            if (type == 0 || m.type == type) {
                Shop.readMessages(user).add(m.MsgID);
            }
        }
        return obj("count", Shop.unread(call.store(), user, 0));
    }

    /** Per type (1 activity, 3 order): the newest message and how many are unread. */
    private Object getMsgHome(Call call) throws ApiError {
        Store.User user = call.requireUser();
        List<Map<String, Object>> homeMsg = new ArrayList<>();
        for (int type : new int[]{1, 3}) {
            for (Shop.Message m : Shop.userMessages(call.store(), user)) {
                if (m.type == type) {
                    homeMsg.add(obj("type", type, "content", m.content, "dateTime", m.dateTime,
                            "count", Shop.unread(call.store(), user, type)));
                    break;
                }
            }
        }
        return obj("homeMsg", homeMsg);
    }

    /** The user's messages of a Type (0: all), newest first, from offset, at most limit; they are read now. */
    private Object getMsgCustomer(Call call) throws ApiError {
        Store.User user = call.requireUser();
        int type = call.intParam("Type", 0);
        List<Shop.Message> ofType = new ArrayList<>();
        for (Shop.Message m : Shop.userMessages(call.store(), user)) {
            if (type == 0 || m.type == type) {
                ofType.add(m);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Shop.Message m : call.page(ofType, 20)) {
            page.add(obj("content", m.content, "dateTime", m.dateTime));
            Shop.readMessages(user).add(m.MsgID);
        }
        return page;
    }

    private static Shop.Message message(Store store, int msgId) throws ApiError {
        for (Shop.Message m : Shop.messages(store)) {
            if (m.MsgID == msgId) {
                return m;
            }
        }
        throw new ApiError("1", "消息不存在");
    }
}
