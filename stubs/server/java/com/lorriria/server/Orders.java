// The shop server stand-in for the app's back end, which can't be had here: carts and orders.
package com.lorriria.server;

import static com.lorriria.server.Reply.bad;
import static com.lorriria.server.Reply.blank;
import static com.lorriria.server.Reply.conflict;
import static com.lorriria.server.Reply.id;
import static com.lorriria.server.Reply.iso;
import static com.lorriria.server.Reply.money;
import static com.lorriria.server.Reply.money2;
import static com.lorriria.server.Reply.notFound;
import static com.lorriria.server.Reply.number;
import static com.lorriria.server.Reply.obj;
import static com.lorriria.server.Reply.ok;
import static com.lorriria.server.Reply.page;
import static com.lorriria.server.Reply.strings;
import static com.lorriria.server.Reply.text;

import com.google.gson.JsonObject;
import com.lorriria.server.Model.Address;
import com.lorriria.server.Model.CartLine;
import com.lorriria.server.Model.Coupon;
import com.lorriria.server.Model.Held;
import com.lorriria.server.Model.Item;
import com.lorriria.server.Model.Member;
import com.lorriria.server.Model.Order;
import com.lorriria.server.Model.Product;
import com.lorriria.server.Model.ReturnApply;
import com.lorriria.server.Model.Sku;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

/** The cart, order confirmation and orders through payment, receipt and after-sale. */
final class Orders {
    private final Model m;
    private final Members members;

    Orders(Model model, Members members) {
        this.m = model;
        this.members = members;
    }

    /** Adds a SKU to the cart (isDel 0, merged with its line) or makes a buy-now line (isDel 1). */
    Object addLine(Member member, JsonObject body) {
        Product p = m.product(id(text(body, "productId"), "商品"));
        Sku sku = p.sku(id(text(body, "productSkuId"), "商品规格"));
        if (sku == null) {
            throw notFound("商品规格不存在");
        }
        int quantity = number(body, "quantity");
        if (quantity < 1) {
            throw bad("购买数量至少为 1");
        }
        boolean buyNow = !blank(text(body, "isDel")) && number(body, "isDel") == 1;
        CartLine line = buyNow ? null : member.cart.stream()
                .filter(l -> !l.buyNow && l.skuId == sku.id).findFirst().orElse(null);
        int wanted = quantity + (line == null ? 0 : line.quantity);
        if (wanted > sku.stock) {
            throw conflict("库存不足");
        }
        if (line == null) {
            line = new CartLine();
            line.id = m.newId();
            line.productId = p.id;
            line.skuId = sku.id;
            line.buyNow = buyNow;
            line.createTime = iso(System.currentTimeMillis());
            member.cart.add(line);
        }
        line.quantity = wanted;
        return ok(buyNow ? "操作成功" : "已加入进货单", line.id);
    }

    /** The cart lines, grouped by shop (brand). */
    Object cart(Member member) {
        Map<Integer, List<Object>> groups = new LinkedHashMap<>();
        for (CartLine line : member.cart) {
            if (!line.buyNow) {
                Product p = m.product(line.productId);
                Sku sku = p.sku(line.skuId);
                groups.computeIfAbsent(p.brandId, id -> new ArrayList<>()).add(obj("id", String.valueOf(line.id),
                        "productId", p.id, "productName", p.name, "skuName", sku.name(), "productPic", p.pic(sku),
                        "productSkuId", sku.id, "productSkuCode", sku.code, "price", money2(sku.price),
                        "quantity", line.quantity));
            }
        }
        List<Object> shops = new ArrayList<>();
        groups.forEach((brandId, items) -> shops.add(obj("id", brandId, "name", m.brand(brandId).name, "cartItems", items)));
        return ok(shops);
    }

    Object setQuantity(Member member, JsonObject body) {
        CartLine line = lines(member, List.of(String.valueOf(text(body, "id")))).get(0);
        int quantity = number(body, "quantity");
        if (quantity < 1) {
            throw bad("数量不能小于 1");
        }
        if (quantity > m.product(line.productId).sku(line.skuId).stock) {
            throw conflict("库存不足");
        }
        line.quantity = quantity;
        return ok("修改成功", null);
    }

    Object deleteLines(Member member, List<String> ids) {
        if (ids.isEmpty()) {
            throw bad("请选择要删除的商品");
        }
        member.cart.removeAll(lines(member, ids));
        return ok("删除成功", null);
    }

    /** What an order of these lines would be: items, addresses, amounts and the usable coupons. */
    Object confirm(Member member, List<String> ids) {
        List<CartLine> lines = lines(member, ids);
        double total = 0;
        double promotion = 0;
        List<Object> items = new ArrayList<>();
        for (CartLine line : lines) {
            Product p = m.product(line.productId);
            Sku sku = p.sku(line.skuId);
            double off = m.linePromotion(p.id, sku.id, line.quantity);
            total += m.lineAmount(p.id, sku.id, line.quantity);
            promotion += off;
            items.add(obj("id", line.id, "memberId", member.id, "memberNickname", member.nickname,
                    "productId", p.id, "productName", p.name, "productPic", p.pic(sku), "productSn", "LR" + p.id,
                    "productBrand", m.brand(p.brandId).name, "productCategoryId", p.categoryId,
                    "productSkuId", sku.id, "productSkuCode", sku.code, "skuName", sku.name(), "price", sku.price,
                    "quantity", line.quantity, "realStock", sku.stock, "reduceAmount", money2(off),
                    "promotionMessage", off > 0 ? "特价商品每件抵扣" + money2(p.promotion()) + "元" : "",
                    "createDate", line.createTime, "deleteStatus", line.buyNow ? 1 : 0));
        }
        List<Object> coupons = new ArrayList<>();
        for (Held held : usable(member, lines)) {
            Coupon c = m.coupon(held.couponId);
            Map<String, Object> coupon = obj("id", c.id, "name", c.name, "amount", c.amount, "minPoint", (double) c.minPoint,
                    "startTime", c.startTime, "endTime", c.endTime, "type", 0, "useType", c.useType, "platform", 0,
                    "receiveStatus", 1);
            coupons.add(obj("id", held.id, "couponId", c.id, "memberId", member.id, "memberNickname", member.nickname,
                    "couponCode", "C" + held.id, "getType", 1, "useStatus", 0, "createTime", held.createTime,
                    "coupon", coupon, "categoryRelationList", List.of(), "productRelationList", List.of()));
        }
        Map<String, Object> amounts = obj("totalAmount", money(total), "freightAmount", 0.0,
                "promotionAmount", money(promotion), "payAmount", money(total - promotion));
        return ok(obj("cartPromotionItemList", items, "memberReceiveAddressList", members.addressRows(member),
                "calcAmount", amounts, "couponHistoryDetailList", coupons));
    }

    /** Makes an unpaid order of cart lines: they leave the cart, stock is held, the coupon is used. */
    Object generate(Member member, JsonObject body) {
        List<CartLine> lines = lines(member, strings(body.get("cartIds"), "cartIds"));
        String addressId = text(body, "memberReceiveAddressId");
        if (blank(addressId)) {
            throw bad("请选择收货地址");
        }
        Address address = m.address(member, id(addressId, "收货地址"));
        String couponId = text(body, "couponId");
        Held held = null;
        if (!blank(couponId)) {
            held = usable(member, lines).stream().filter(h -> String.valueOf(h.couponId).equals(couponId.trim()))
                    .findFirst().orElseThrow(() -> conflict("该优惠券不可用"));
        }
        for (CartLine line : lines) {
            if (line.quantity > m.product(line.productId).sku(line.skuId).stock) {
                throw conflict("库存不足：" + m.product(line.productId).name);
            }
        }
        Order order = new Order();
        order.id = m.newId();
        order.orderSn = LocalDate.now(Reply.ZONE).format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", order.id);
        order.createTime = iso(System.currentTimeMillis());
        order.addressId = address.id;
        order.receiver = address;
        for (CartLine line : lines) {
            Item item = new Item();
            item.id = m.newId();
            item.productId = line.productId;
            item.skuId = line.skuId;
            item.quantity = line.quantity;
            order.items.add(item);
            m.product(line.productId).sku(line.skuId).stock -= line.quantity;
        }
        if (held != null) {
            Coupon coupon = m.coupon(held.couponId);
            order.couponId = coupon.id;
            m.share(order, coupon);
            held.useStatus = 1;
            held.orderId = order.id;
            coupon.useCount++;
        }
        m.price(order);
        member.cart.removeAll(lines);
        member.orders.add(0, order);
        // SubmitBean reads the order's id and payAmount as strings.
        Map<String, Object> row = orderRow(member, order);
        row.put("id", String.valueOf(order.id));
        row.put("payAmount", money2(order.payAmount));
        row.remove("orderItemList");
        List<Object> items = new ArrayList<>();
        for (Item item : order.items) {
            // SubmitBean types an item's coupon and promotion amounts as int; a coupon share may have cents.
            Map<String, Object> itemRow = itemRow(order, item);
            itemRow.remove("couponAmount");
            itemRow.remove("promotionAmount");
            items.add(itemRow);
        }
        return ok("下单成功", obj("order", row, "orderItemList", items));
    }

    /** The member's orders, newest first; status "-1" or none means all. */
    Object list(Member member, int pageNum, int pageSize, String status) {
        List<Order> found = member.orders;
        if (!blank(status) && !status.trim().equals("-1")) {
            if (!status.trim().matches("[0-4]")) {
                throw bad("订单状态不正确");
            }
            int wanted = Integer.parseInt(status.trim());
            found = found.stream().filter(o -> o.status == wanted).collect(Collectors.toList());
        }
        return ok(page(found, pageNum, pageSize, o -> orderRow(member, o)));
    }

    Object detail(Member member, String orderId) {
        return ok(orderRow(member, order(member, orderId)));
    }

    /** Cancels an unpaid order: its stock comes back, and its coupon can be used again. */
    Object cancel(Member member, String orderId) {
        Order order = order(member, orderId);
        if (order.status != 0) {
            throw conflict("只能取消待付款的订单");
        }
        order.status = 4;
        for (Item item : order.items) {
            m.product(item.productId).sku(item.skuId).stock += item.quantity;
        }
        for (Held held : member.coupons) {
            if (held.orderId != null && held.orderId == order.id) {
                held.useStatus = 0;
                held.orderId = null;
                m.coupon(held.couponId).useCount--;
            }
        }
        return ok("订单已取消", null);
    }

    Object delete(Member member, String orderId) {
        Order order = order(member, orderId);
        if (order.status != 3 && order.status != 4) {
            throw conflict("只能删除已完成或已取消的订单");
        }
        member.orders.remove(order);
        return ok("订单已删除", null);
    }

    Object confirmReceipt(Member member, String orderId) {
        Order order = order(member, orderId);
        if (order.status != 2) {
            throw conflict("订单未发货，不能确认收货");
        }
        order.status = 3;
        return ok("已确认收货", null);
    }

    /** Marks an unpaid order paid: payType "1" Alipay, "2" WeChat. */
    Object paid(Member member, String orderId, String payType) {
        Order order = unpaid(member, orderId);
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw bad("支付方式不正确");
        }
        order.status = 1;
        order.payType = Integer.parseInt(payType);
        order.paymentTime = iso(System.currentTimeMillis());
        for (Item item : order.items) {
            m.product(item.productId).sale += item.quantity;
        }
        return ok("支付成功", null);
    }

    /**
     * The order string the Alipay SDK takes. There is no merchant key here, so "sign" is a
     * SHA-256 digest of the other parameters, not an RSA signature.
     */
    Object alipaySign(Member member, String orderId) {
        Order order = unpaid(member, orderId);
        String content = "{\"out_trade_no\":\"" + order.orderSn + "\",\"total_amount\":\"" + money2(order.payAmount)
                + "\",\"subject\":\"Lorriria 订单 " + order.orderSn + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", "YOUR_ALIPAY_APP_ID");
        params.put("biz_content", content);
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", iso(System.currentTimeMillis()).substring(0, 19).replace('T', ' '));
        params.put("version", "1.0");
        String query = params.entrySet().stream()
                .map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        // Alipay's own scheme differs here: the RSA2 signature is made with the merchant's private
        // key over the sorted key=value pairs with their raw, unencoded values. This digest is
        // taken over the already URL-encoded query instead, so nothing in it can be checked
        // against a merchant key.
        String sign = Base64.getEncoder().encodeToString(digest("SHA-256", query));
        return ok(query + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8));
    }

    /** The fields of a WeChat PayReq; "sign" is an MD5 of the others, as there is no merchant key here. */
    Object wechatSign(Member member, String orderId) {
        Order order = unpaid(member, orderId);
        Map<String, Object> data = obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000",
                "prepayid", "wx" + order.orderSn, "packageValue", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "trade_type", "APP");
        // WeChat Pay's v2 app signing differs here. It joins the sorted fields under the key name
        // package, covers only appid, noncestr, package, partnerid, prepayid and timestamp, and
        // appends the merchant key before taking the MD5. This string keeps packageValue and
        // trade_type and adds no key.
        String signed = new TreeMap<>(data).entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        StringBuilder sign = new StringBuilder();
        for (byte b : digest("MD5", signed)) {
            sign.append(String.format("%02X", b));
        }
        data.put("sign", sign.toString());
        return ok(data);
    }

    /** Records an after-sale request for one product of a paid order. */
    Object applyReturn(Member member, JsonObject body) {
        Order order = order(member, text(body, "orderId"));
        if (order.status == 0 || order.status == 4) {
            throw conflict("该订单不能申请售后");
        }
        int productId = id(text(body, "productId"), "商品");
        Item item = order.items.stream().filter(i -> i.productId == productId).findFirst()
                .orElseThrow(() -> notFound("订单中没有该商品"));
        int count = blank(text(body, "productCount")) ? item.quantity : number(body, "productCount");
        if (count < 1 || count > item.quantity) {
            throw bad("退换数量不正确");
        }
        if (member.returns.stream().anyMatch(r -> r.orderId == order.id && r.productId == productId)) {
            throw conflict("该商品已申请售后");
        }
        ReturnApply apply = new ReturnApply();
        apply.id = m.newId();
        apply.orderId = order.id;
        apply.productId = productId;
        apply.count = count;
        apply.description = text(body, "description");
        apply.createTime = iso(System.currentTimeMillis());
        member.returns.add(apply);
        return ok("售后申请已提交", apply.id);
    }

    private Map<String, Object> orderRow(Member member, Order o) {
        Address r = o.receiver;
        List<Object> items = o.items.stream().map(i -> itemRow(o, i)).collect(Collectors.toList());
        return obj("id", o.id, "orderSn", o.orderSn, "memberId", member.id, "memberUsername", member.phone,
                "status", o.status, "payType", o.payType, "sourceType", 1, "orderType", 0,
                "confirmStatus", o.status == 3 ? 1 : 0, "deleteStatus", 0, "integration", 0, "growth", 0,
                "createTime", o.createTime, "paymentTime", o.paymentTime,
                "receiverName", r.name, "receiverPhone", r.phoneNumber, "receiverPostCode", r.postCode,
                "receiverProvince", r.province, "receiverCity", r.city, "receiverRegion", r.region,
                "receiverDetailAddress", r.detailAddress, "promotionInfo", o.promotionAmount > 0 ? "特价优惠" : "",
                "totalAmount", o.totalAmount, "freightAmount", o.freightAmount, "promotionAmount", o.promotionAmount,
                "couponAmount", o.couponAmount, "integrationAmount", 0.0, "discountAmount", 0.0,
                "payAmount", o.payAmount, "orderItemList", items);
    }

    private Map<String, Object> itemRow(Order o, Item i) {
        Product p = m.product(i.productId);
        Sku sku = p.sku(i.skuId);
        double promotion = m.linePromotion(p.id, sku.id, i.quantity);
        double real = money(m.lineAmount(p.id, sku.id, i.quantity) - promotion - i.couponAmount);
        return obj("id", i.id, "orderId", o.id, "orderSn", o.orderSn, "productId", p.id, "productPic", p.pic(sku),
                "productName", p.name, "productBrand", m.brand(p.brandId).name, "productSn", "LR" + p.id,
                "productAttr", sku.name(), "productSkuId", sku.id, "productSkuCode", sku.code,
                "productCategoryId", p.categoryId, "productPrice", sku.price, "productQuantity", i.quantity,
                "promotionAmount", promotion, "couponAmount", i.couponAmount, "integrationAmount", 0.0,
                "realAmount", real, "promotionName", promotion > 0 ? "特价" : "", "giftIntegration", 0, "giftGrowth", 0);
    }

    /** The member's cart lines (buy-now lines too) with these ids; none, or an unknown one, fails. */
    private List<CartLine> lines(Member member, List<String> ids) {
        if (ids.isEmpty()) {
            throw bad("请选择商品");
        }
        List<CartLine> lines = new ArrayList<>();
        for (String lineId : ids) {
            int id = id(lineId, "购物车商品");
            CartLine line = member.cart.stream().filter(l -> l.id == id).findFirst()
                    .orElseThrow(() -> notFound("购物车商品不存在"));
            if (!lines.contains(line)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The member's unused, unexpired coupons whose products in these lines reach the threshold. */
    private List<Held> usable(Member member, List<CartLine> lines) {
        List<Held> usable = new ArrayList<>();
        for (Held held : member.coupons) {
            Coupon c = m.coupon(held.couponId);
            double base = lines.stream().filter(l -> c.appliesTo(l.productId))
                    .mapToDouble(l -> m.lineAmount(l.productId, l.skuId, l.quantity)).sum();
            if (held.useStatus == 0 && !c.expired() && base > 0 && base >= c.minPoint) {
                usable.add(held);
            }
        }
        return usable;
    }

    private Order order(Member member, String orderId) {
        int id = id(orderId, "订单");
        return member.orders.stream().filter(o -> o.id == id).findFirst().orElseThrow(() -> notFound("订单不存在"));
    }

    private Order unpaid(Member member, String orderId) {
        Order order = order(member, orderId);
        if (order.status != 0) {
            throw conflict("订单不是待付款状态");
        }
        return order;
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
