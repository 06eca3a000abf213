/* Part of the API server stand-in (see StubServer): checkout, the order preview and the user's orders. */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Reply.obj;
import static stubserver.Shop.money;

final class OrderApi implements StubServer.Api {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** By order status: 0 cancelled, 1 waiting for review (unpaid), 2 in delivery, 3 shipped. */
    private static final String[] STATUS_NAMES = {"已取消", "待审核", "配送中", "已出库"};
    /** The same statuses as the back end numbers them for the details screen (0 = may be cancelled). */
    private static final String[] DETAIL_STATUS = {"-1", "0", "1", "4"};

    @Override
    public void register(StubServer server) {
        server.route("/IShopping/PromotionsCheckValidateForAPP", call -> {
            checkedLines(call, call.requireUser());
            return null;
        });
        server.route("/IShopping/PromotionsCheckOrderForAPP", call -> {
            Store.User user = call.requireUser();
            return Preview.start(call, user, checkedLines(call, user)).data(call.store());
        });
        server.route("/IShopping/PromotionsDistributeType", this::distributeType);
        server.route("/IShopping/PromotionsShipType", this::shipType);
        server.route("/IShopping/PromotionsUCScorePay", this::scorePay);
        server.route("/IShopping/PromotionsCreateSplitOrderForAPP", this::createOrder);
        server.route("/IOrder/OrderListNew", this::orderList);
        server.route("/IOrder/OrderDetailsNew", this::orderDetails);
        server.route("/IOrder/AbandonOrder", this::abandonOrder);
    }

    /** cartProduct "sys,qty_sys,qty_": lines of the cart as they stand, in stock. */
    private static Map<Integer, Integer> checkedLines(Call call, Store.User user) throws ApiError {
        Map<Integer, Integer> lines = new LinkedHashMap<>();
        for (String pair : call.param("cartProduct", "").split("_")) {
            if (pair.trim().isEmpty()) {
                continue;
            }
            String[] parts = pair.split(",");
            int sysNo = Integer.parseInt(parts[0].trim());
            int qty = Integer.parseInt(parts[1].trim());
            Shop.CartLine line = Shop.cart(user).get(sysNo);
            if (line == null || line.quantity != qty) {
                throw new ApiError("1", "购物车已变化，请刷新后再结算");
            }
            Shop.Product product = Shop.product(call.store(), sysNo);
            if (product.stock < qty) {
                throw new ApiError("2", product.name + "库存不足");
            }
            lines.put(sysNo, qty);
        }
        if (lines.isEmpty()) {
            throw new ApiError("1", "产品不能为空");
        }
        return lines;
    }

    private Object distributeType(Call call) throws ApiError {
        Preview p = Preview.of(call);
        String value = call.required("DistributionRequireID");
        for (Map<String, Object> d : p.deliverySupport(call.store())) {
            if (value.equals(d.get("Value"))) {
                p.distribution = value;
                return p.data(call.store());
            }
        }
        throw new ApiError("1", "该配送时间不可选");
    }

    /** Comes to api.store.example without the session: the device's preview says whose it is. */
    private Object shipType(Call call) throws ApiError {
        Preview p = Preview.of(call);
        int sysNo = call.intParam("ShipTypeSysNo", 0);
        for (Map<String, Object> s : p.shipTypes(call.store())) {
            if (s.get("SysNo").equals(sysNo)) {
                p.shipType = sysNo;
                return p.data(call.store());
            }
        }
        throw new ApiError("1", "该配送方式不可选");
    }

    /** type 1 pays with all usable points, 0 with none. */
    private Object scorePay(Call call) throws ApiError {
        call.requireUser();
        Preview p = Preview.of(call);
        boolean use = "1".equals(call.param("type"));
        if (use && p.totals(call.store()).canUseScore == 0) {
            throw new ApiError("1", "没有可用的积分");
        }
        p.useScore = use;
        return p.data(call.store());
    }

    /** The preview becomes an order waiting for review; its lines leave the cart. */
    private Object createOrder(Call call) throws ApiError {
        Store.User user = call.requireUser();
        Preview p = Preview.of(call);
        Store store = call.store();
        if (p.address(store) == null) {
            throw new ApiError("1", "请选择收货地址");
        }
        if (p.distribution.isEmpty() || p.shipType == 0) {
            throw new ApiError("1", "请选择配送时间和配送方式");
        }
        Preview.Totals t = p.totals(store);
        Shop.Order order = new Shop.Order();
        for (Map.Entry<Integer, Integer> e : p.lines.entrySet()) {
            order.lines.add(line(store, e.getKey(), e.getValue(), 0));
        }
        for (CartApi.Gift g : t.hits.gifts.values()) {
            order.lines.add(line(store, g.SysNo, g.Quantity, 1));
        }
        LocalDateTime now = LocalDateTime.now();
        int[] seq = store.state("orderSeq", () -> new int[1]);
        order.SOID = "SO" + now.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", ++seq[0]);
        order.status = 1;
        order.orderDate = now.format(DATE);
        order.addressSysno = p.addressSysno;
        order.discountAmt = money(t.hits.discount);
        order.cashCouponAmt = money(t.couponAmt);
        order.pointPay = money(t.pointPay);
        for (Shop.OrderLine line : order.lines) {
            Shop.product(store, line.sysNo).stock -= line.quantity;
        }
        for (Integer sysNo : p.lines.keySet()) {
            Shop.cart(user).remove(sysNo);
        }
        for (Shop.Coupon c : t.coupons) {
            c.used = 1;
        }
        user.info.addProperty("point", user.info.get("point").getAsInt() - t.usedScore);
        Shop.orders(user).add(order);
        Preview.drop(call);
        return obj("SOID", order.SOID);
    }

    private static Shop.OrderLine line(Store store, int sysNo, int qty, int isGift) throws ApiError {
        Shop.Product product = Shop.product(store, sysNo);
        if (product.stock < qty) {
            throw new ApiError("2", product.name + "库存不足");
        }
        Shop.OrderLine line = new Shop.OrderLine();
        line.sysNo = sysNo;
        line.quantity = qty;
        line.isGift = isGift;
        line.price = isGift == 1 ? "0.00" : product.price;
        return line;
    }

    /** The orders of a status, newest first, offset/limit; an empty page is code "1" with the counts. */
    private Object orderList(Call call) throws ApiError {
        Store.User user = call.requireUser();
        int status = call.intParam("status", 1);
        List<Shop.Order> orders = new ArrayList<>();
        int[] counts = Shop.orderCounts(user);
        for (Shop.Order o : Shop.orders(user)) {
            if (o.status == status) {
                orders.add(o);
            }
        }
        orders.sort((a, b) -> b.orderDate.compareTo(a.orderDate));
        List<Object> page = new ArrayList<>();
        for (Shop.Order o : call.page(orders, 20)) {
            List<Object> products = new ArrayList<>();
            boolean canBuy = true;
            for (Shop.OrderLine l : o.lines) {
                Shop.Product p = Shop.product(call.store(), l.sysNo);
                products.add(obj("productSysNo", l.sysNo, "productSmPSrc", p.image, "quantity", l.quantity, "isGift", l.isGift));
                canBuy &= l.isGift == 1 || p.stock > 0;
            }
            page.add(obj("SOID", o.SOID, "statusName", STATUS_NAMES[o.status], "orderDate", seconds(o.orderDate),
                    "totalQty", quantity(o), "totalAmt", money(amounts(call.store(), o)[4]), "isCanBuy", canBuy ? 1 : 0,
                    "productList", products));
        }
        Map<String, Object> data = obj("unOrderCount", counts[1], "ingOrderCount", counts[2],
                "outedOrderCount", counts[3], "wapList", page);
        if (page.isEmpty()) {
            throw new ApiError("1", "暂无订单", new Reply(data));
        }
        return data;
    }

    private Object orderDetails(Call call) throws ApiError {
        Store.User user = call.requireUser();
        Shop.Order o = order(user, call.required("soid"));
        BigDecimal[] amounts = amounts(call.store(), o);
        JsonObject address = Shop.address(user, o.addressSysno);
        List<Object> items = new ArrayList<>();
        for (Shop.OrderLine l : o.lines) {
            Shop.Product p = Shop.product(call.store(), l.sysNo);
            items.add(obj("productSysno", l.sysNo, "productName", p.name, "price", l.price == null ? p.price : l.price,
                    "quantity", l.quantity, "isUseCoupon", l.isGift == 1 ? 0 : 1, "isGift", l.isGift));
        }
        // the order's track, newest first
        List<Object> track = new ArrayList<>();
        long placed = Long.parseLong(seconds(o.orderDate));
        if (o.status == 0) {
            track.add(obj("message", "订单已取消", "time", seconds(o.cancelDate == null ? o.orderDate : o.cancelDate)));
        }
        if (o.status == 3) {
            track.add(obj("message", "订单已出库，正在送货", "time", String.valueOf(placed + 7200)));
        }
        if (o.status >= 2) {
            track.add(obj("message", "订单已审核，正在备货", "time", String.valueOf(placed + 3600)));
        }
        track.add(obj("message", "订单已提交，等待审核", "time", String.valueOf(placed)));
        return obj("status", DETAIL_STATUS[o.status], "SOID", o.SOID, "statusName", STATUS_NAMES[o.status],
                "orderDate", String.valueOf(placed), "receiveContact", str(address, "receiveContact"),
                "receiveCellPhone", str(address, "receiveCellPhone"),
                "receiveAddress", str(address, "receiveAreaName") + str(address, "receiveAddress"),
                "totalQty", quantity(o), "totalAmt", money(amounts[4]), "soAmt", money(amounts[0]),
                "discountAmt", money(amounts[1]), "cashCouponAmt", money(amounts[2]), "pointPay", money(amounts[3]),
                "soinfo", items, "orderTrack", track);
    }

    /** Only an order waiting for review can be cancelled. */
    private Object abandonOrder(Call call) throws ApiError {
        Shop.Order o = order(call.requireUser(), call.required("soid"));
        if (o.status != 1) {
            throw new ApiError("1", "该订单不能取消");
        }
        o.status = 0;
        o.cancelDate = LocalDateTime.now().format(DATE);
        return null;
    }

    private static Shop.Order order(Store.User user, String soid) throws ApiError {
        for (Shop.Order o : Shop.orders(user)) {
            if (o.SOID.equals(soid)) {
                return o;
            }
        }
        throw new ApiError("1", "订单不存在");
    }

    /** soAmt, discount, coupons, points and what is left to pay. */
    private static BigDecimal[] amounts(Store store, Shop.Order o) throws ApiError {
        BigDecimal so = BigDecimal.ZERO;
        for (Shop.OrderLine l : o.lines) {
            String price = l.price == null ? Shop.product(store, l.sysNo).price : l.price;
            so = so.add(l.isGift == 1 ? BigDecimal.ZERO : new BigDecimal(price).multiply(BigDecimal.valueOf(l.quantity)));
        }
        BigDecimal discount = new BigDecimal(o.discountAmt == null ? "0" : o.discountAmt);
        BigDecimal coupons = new BigDecimal(o.cashCouponAmt == null ? "0" : o.cashCouponAmt);
        BigDecimal points = new BigDecimal(o.pointPay == null ? "0" : o.pointPay);
        return new BigDecimal[]{so, discount, coupons, points, so.subtract(discount).subtract(coupons).subtract(points)};
    }

    private static int quantity(Shop.Order o) {
        int qty = 0;
        for (Shop.OrderLine l : o.lines) {
            qty += l.isGift == 1 ? 0 : l.quantity;
        }
        return qty;
    }

    private static String seconds(String date) {
        return String.valueOf(LocalDateTime.parse(date, DATE).atZone(ZoneId.systemDefault()).toEpochSecond());
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsString() : "";
    }
}
