/* Part of the API server stand-in (see StubServer): the catalogue of seed.json and each user's cart. */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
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

    private Shop() {
    }

    static List<Product> products(Store store) {
        return store.state("products", () -> store.<List<Product>>seed("products", new TypeToken<List<Product>>() {
        }.getType()));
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
        for (String pair : pairs.split("_")) {
            if (pair.trim().isEmpty()) {
                continue;
            }
            String[] parts = pair.split(",");
            int sysNo = Integer.parseInt(parts[0].trim());
            int qty = parts.length > 1 && !parts[1].trim().isEmpty() ? Integer.parseInt(parts[1].trim()) : 1;
            Product product = product(store, sysNo);
            CartLine line = cart(user).computeIfAbsent(sysNo, n -> new CartLine(n, 0));
            if (line.quantity + qty > product.stock) {
                throw new ApiError("2", product.name + "库存不足");
            }
            line.quantity += qty;
        }
    }
}
