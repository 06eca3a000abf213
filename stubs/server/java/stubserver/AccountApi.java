/* Part of the API server stand-in (see StubServer): customers, log in and log out. */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/IAccount/Login", this::login);
        server.route("/IAccount/Logout", this::logout);
    }

    /** Checks the customer id and MD5 password against the users; starts a session. */
    private Object login(Call call) throws ApiError {
        Store.User user = call.store().users.get(call.param("customerID", ""));
        if (user == null || !user.str("md5Pwd").equalsIgnoreCase(call.param("md5Pwd", ""))) {
            throw new ApiError("1", "用户名或密码错误");
        }
        call.login(user);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("customerID", user.customerID);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customerInfo", info);
        data.put("nowDeliverySysno", user.info.get("nowDeliverySysno").getAsInt());
        return data;
    }

    private Object logout(Call call) throws ApiError {
        call.requireUser();
        call.logout();
        return null;
    }
}
