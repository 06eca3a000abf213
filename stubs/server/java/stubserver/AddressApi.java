/* Part of the API server stand-in (see StubServer): the logged-in user's delivery addresses, choosing one for an order. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.obj;

final class AddressApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/IUserHome/Addresses", this::addresses);
        server.route("/IShopping/SelectAddress", this::selectAddress);
    }

    /**
     * The user's addresses (seed users[].addresses); the one in use has isSelected "1": the default,
     * or with isFromShopping 1 the address of the order being prepared.
     */
    private Object addresses(Call call) throws ApiError {
        Store.User user = call.requireUser();
        String inUse = null;
        if ("1".equals(call.param("isFromShopping"))) {
            inUse = Preview.of(call).addressSysno;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : user.info.getAsJsonArray("addresses")) {
            JsonObject address = e.getAsJsonObject().deepCopy();
            address.remove("isDefault");
            boolean selected = inUse == null ? e.getAsJsonObject().get("isDefault").getAsInt() == 1
                    : inUse.equals(address.get("adressSysno").getAsString());
            address.addProperty("isSelected", selected ? "1" : "0");
            list.add(address);
        }
        return obj("hasAddress", list.size() > 0 ? "1" : "0", "addressList", list);
    }

    /** sysNo: one of the user's addresses becomes the order's; answers the order preview. */
    private Object selectAddress(Call call) throws ApiError {
        Store.User user = call.requireUser();
        Preview p = Preview.of(call);
        String sysNo = call.required("sysNo");
        if (Shop.address(user, sysNo) == null) {
            throw new ApiError("1", "收货地址不存在");
        }
        p.addressSysno = sysNo;
        return p.data(call.store());
    }
}
