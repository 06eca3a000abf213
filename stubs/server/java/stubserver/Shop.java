/* Part of the API server stand-in (see StubServer): the shared data of seed.json: catalogue, carts, orders, coupons, flash sales, messages. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shop {

    /** A product of seed.json "products". */
    static final class Product {
        int sysNo;
        String name;
        int c1;
        int c2;
        int c3;
        int madeIn;
        String price;
        String basicPrice;
        String saleUnit;
        String unit;
        int stock;
        int sales;
        String onShelf;
        String promotionWord;
        int tag;
        int rebate;
        String image;
        List<String> pictures;

        BigDecimal priceValue() {
            return new BigDecimal(price);
        }
    }

    /** One line of a cart: how many of a product, and whether it is ticked for checkout. */
    static final class CartLine {
        final int sysNo;
        int quantity;
        boolean selected = true;

        CartLine(int sysNo, int quantity) {
            this.sysNo = sysNo;
            this.quantity = quantity;
        }
    }

    /** An order of a user (seed.json users[].orders, and those the user places). */
    static final class Order {
        String SOID;
        /** 0 cancelled, 1 waiting for review (unpaid), 2 reviewed (in delivery), 3 shipped (completed). */
        int status;
        /** "yyyy-MM-dd HH:mm:ss" */
        String orderDate;
        String addressSysno;
        List<OrderLine> lines = new ArrayList<>();
        /** Amounts taken off when the order was placed ("0.00" when absent). */
        String discountAmt;
        String cashCouponAmt;
        String pointPay;
        /** When it was cancelled, "yyyy-MM-dd HH:mm:ss" (status 0). */
        String cancelDate;
    }

    static final class OrderLine {
        int sysNo;
        int quantity;
        int isGift;
        /** Unit price when ordered; absent for seed orders (then the product's price). */
        String price;
    }

    /** A coupon of seed.json "coupons": bound to its owner, or free to bind (owner null). */
    static final class Coupon {
        String CashCouponID;
        String pwd;
        int BatchNo;
        String owner;
        int used;
    }

    /** A flash sale of seed.json "flashSales"; its times count from when the server's state began. */
    static final class FlashSale {
        int promotionSysNo;
        String promotionName;
        int startOffsetMinutes;
        int durationMinutes;
        List<FlashProduct> products;

        long startMillis(Store store) {
            return store.bornMillis + startOffsetMinutes * 60_000L;
        }

        long endMillis(Store store) {
            return startMillis(store) + durationMinutes * 60_000L;
        }

        /** 1 not started, 2 running, 3 ended. */
        int status(Store store, long now) {
            return now < startMillis(store) ? 1 : now < endMillis(store) ? 2 : 3;
        }

        /** Seconds until it starts (not started) or ends (running); 0 once ended. */
        long secondsLeft(Store store, long now) {
            int status = status(store, now);
            return status == 1 ? (startMillis(store) - now) / 1000 : status == 2 ? (endMillis(store) - now) / 1000 : 0;
        }
    }

    static final class FlashProduct {
        int sysNo;
        String salePrice;
        int total;
        int sold;
    }

    /** A message of seed.json "messages": to one customer (owner), or to all (owner null). */
    static final class Message {
        int MsgID;
        String owner;
        /** 1 activity, 3 order */
        int type;
        String title;
        String content;
        String dateTime;
    }

    private Shop() {
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static List<Message> messages(Store store) {
        return store.seedList("messages", Message.class);
    }

    /** The messages the user gets, newest first. */
    static List<Message> userMessages(Store store, Store.User user) {
        List<Message> result = new ArrayList<>();
        for (Message m : messages(store)) {
            if (m.owner == null || m.owner.equals(user.customerID)) {
                result.add(m);
            }
        }
        result.sort((a, b) -> b.dateTime.compareTo(a.dateTime));
        return result;
    }

    /** The ids of the messages the user has read. */
    static java.util.Set<Integer> readMessages(Store.User user) {
        return user.state("readMessages", java.util.HashSet::new);
    }

    /** One of the user's addresses (seed users[].addresses) by its adressSysno, or null. */
    static JsonObject address(Store.User user, String sysNo) {
        for (JsonElement a : user.info.getAsJsonArray("addresses")) {
            if (a.getAsJsonObject().get("adressSysno").getAsString().equals(sysNo)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many of the user's messages of a type (0: all) are unread. */
    static int unread(Store store, Store.User user, int type) {
        int n = 0;
        for (Message m : userMessages(store, user)) {
            if ((type == 0 || m.type == type) && !readMessages(user).contains(m.MsgID)) {
                n++;
            }
        }
        return n;
    }

    /** The user's orders, newest last. */
    static List<Order> orders(Store.User user) {
        return user.state("orders", () -> StubServer.GSON.<List<Order>>fromJson(user.info.get("orders"),
                new TypeToken<List<Order>>() {
                }.getType()));
    }

    /** How many of the user's orders are in each status (0 to 3). */
    static int[] orderCounts(Store.User user) {
        int[] counts = new int[4];
        for (Order o : orders(user)) {
            counts[o.status]++;
        }
        return counts;
    }

    static List<Coupon> coupons(Store store) {
        return store.seedList("coupons", Coupon.class);
    }

    static com.google.gson.JsonObject couponBatch(Store store, int batchNo) {
        for (com.google.gson.JsonElement b : store.seed.getAsJsonArray("couponBatches")) {
            if (b.getAsJsonObject().get("BatchNo").getAsInt() == batchNo) {
                return b.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no coupon batch " + batchNo);
    }

    /**
     * The user's coupons of a status: 0 unused and valid, 2 used, -1 unused but expired
     * (its batch's ValidToTime, "yyyy-MM-dd", is before today).
     */
    static List<Coupon> userCoupons(Store store, Store.User user, int status) {
        List<Coupon> result = new ArrayList<>();
        for (Coupon c : coupons(store)) {
            if (!user.customerID.equals(c.owner)) {
                continue;
            }
            boolean expired = LocalDate.parse(couponBatch(store, c.BatchNo).get("ValidToTime").getAsString())
                    .isBefore(LocalDate.now());
            int s = c.used == 1 ? 2 : expired ? -1 : 0;
            if (s == status) {
                result.add(c);
            }
        }
        return result;
    }

    static List<FlashSale> flashSales(Store store) {
        return store.seedList("flashSales", FlashSale.class);
    }

    static List<Product> products(Store store) {
        return store.seedList("products", Product.class);
    }

    static Product product(Store store, int sysNo) throws ApiError {
        for (Product p : products(store)) {
            if (p.sysNo == sysNo) {
                return p;
            }
        }
        throw new ApiError("1", "商品不存在");
    }

    /** The user's cart, by product number, in the order lines were added. */
    static Map<Integer, CartLine> cart(Store.User user) {
        return user.state("cart", LinkedHashMap::new);
    }

    /** Number of items in the cart (the sum of the quantities). */
    static int cartCount(Store.User user) {
        int count = 0;
        for (CartLine line : cart(user).values()) {
            count += line.quantity;
        }
        return count;
    }

    /** Adds to the cart, as "sysNo,qty" pairs separated by "_" (a trailing "_" is allowed). */
    static void addToCart(Store store, Store.User user, String pairs) throws ApiError {
        Map<Integer, Integer> adds = new LinkedHashMap<>();
        for (String pair : pairs.split("_")) {
            if (pair.trim().isEmpty()) {
                continue;
            }
            String[] parts = pair.split(",");
            int sysNo = Integer.parseInt(parts[0].trim());
            int qty = parts.length > 1 && !parts[1].trim().isEmpty() ? Integer.parseInt(parts[1].trim()) : 1;
            adds.merge(sysNo, qty, Integer::sum);
        }
        for (Map.Entry<Integer, Integer> add : adds.entrySet()) {  // all are checked before any is added
            Product product = product(store, add.getKey());
            CartLine line = cart(user).get(add.getKey());
            if ((line == null ? 0 : line.quantity) + add.getValue() > product.stock) {
                throw new ApiError("2", product.name + "库存不足");
            }
        }
        for (Map.Entry<Integer, Integer> add : adds.entrySet()) {
            cart(user).computeIfAbsent(add.getKey(), n -> new CartLine(n, 0)).quantity += add.getValue();
        }
    }
}
