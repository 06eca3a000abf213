/* Part of the API server stand-in (see StubServer): the logged-in user's cart. */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class CartApi implements StubServer.Api {

    @Override
    public void register(StubServer server) {
        server.route("/ICart/AddShoppingCartNew", this::addShoppingCart);
        server.route("/ICart/GetPromotionCartCount", this::cartCount);
    }

    /** type add: "sysNo,qty[_sysNo,qty_…]" into the cart (old=0: buy again, same). */
    private Object addShoppingCart(Call call) throws ApiError {
        Store.User user = call.requireUser();
        String type = call.param("type", "add");
        if (!"add".equals(type)) {
            throw new ApiError("1", "不支持的操作" + type);
        }
        Shop.addToCart(call.store(), user, call.required("productSysNo"));
        return null;
    }

    private Object cartCount(Call call) throws ApiError {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("TotalCount", Shop.cartCount(call.requireUser()));
        return data;
    }
}
