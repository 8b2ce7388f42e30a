// The shop server stand-in for the app's back end, which can't be had here: its data.
package com.lorriria.server;

import static com.lorriria.server.Reply.money;
import static com.lorriria.server.Reply.notFound;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The shop's state: the catalogue, the members with their carts, orders and coupons, and the
 * delivery tasks. Gson reads it from the seed; link() derives what the seed leaves out (order
 * receivers and amounts, task times).
 */
final class Model {
    List<Advert> adverts = new ArrayList<>();
    List<Brand> brands = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Member> members = new ArrayList<>();
    List<Car> cars = new ArrayList<>();
    List<Reason> refuseReasons = new ArrayList<>();
    List<Task> tasks = new ArrayList<>();
    Map<String, JsonObject> weather = new HashMap<>();
    String defaultIcon;

    /** Login token to member id. */
    final Map<String, Integer> tokens = new HashMap<>();
    /** Phone to the SMS code that a login or phone change may still use. */
    final Map<String, String> pendingCodes = new HashMap<>();
    /** Phone to the last SMS code sent. */
    final Map<String, String> sentCodes = new HashMap<>();
    /** Ids made at run time count up from here; seed ids stay below. */
    int lastId = 10000;

    static class Advert {
        int id;
        String name;
        String pic;
        String url;
    }

    static class Brand {
        int id;
        String name;
        String firstLetter;
        String logo;
        String bigPic;
        String story;
        boolean recommend;
    }

    static class Category {
        int id;
        String name;
        String icon;
        List<Category> children = new ArrayList<>();
    }

    static class Product {
        int id;
        int brandId;
        int categoryId;
        String name;
        String subTitle;
        String unit;
        String keywords;
        double originalPrice;
        /** The amount taken off each piece of a special offer; null when there is none. */
        Double promotionPrice;
        int sale;
        boolean hot;
        boolean isNew;
        List<String> pictures = new ArrayList<>();
        List<String> detailPictures = new ArrayList<>();
        List<Spec> attributes = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();

        double price() {
            return skus.stream().mapToDouble(s -> s.price).min().orElse(0);
        }

        double maxPrice() {
            return skus.stream().mapToDouble(s -> s.price).max().orElse(0);
        }

        int stock() {
            return skus.stream().mapToInt(s -> s.stock).sum();
        }

        double promotion() {
            return promotionPrice == null ? 0 : promotionPrice;
        }

        /** The SKU's own picture, or else the product's first. */
        String pic(Sku sku) {
            return sku.pic == null || sku.pic.isEmpty() ? pictures.get(0) : sku.pic;
        }

        Sku sku(int skuId) {
            return skus.stream().filter(s -> s.id == skuId).findFirst().orElse(null);
        }
    }

    /** A name and value: a product attribute, or one dimension of a SKU ({key, value}). */
    static class Spec {
        String name;
        String key;
        String value;
    }

    static class Sku {
        int id;
        String code;
        double price;
        int stock;
        String pic;
        List<Spec> spec = new ArrayList<>();

        String name() {
            return spec.stream().map(s -> s.value).collect(Collectors.joining(" "));
        }
    }

    static class Coupon {
        int id;
        String name;
        int amount;
        int minPoint;
        String startTime;
        String endTime;
        /** 0: every product; 2: the products in productIds. */
        int useType;
        List<Integer> productIds = new ArrayList<>();
        int publishCount;
        int receiveCount;
        int useCount;
        String note;

        boolean expired() {
            return Reply.millis(endTime) < System.currentTimeMillis();
        }

        boolean appliesTo(int productId) {
            return useType == 0 || productIds.contains(productId);
        }
    }

    static class Member {
        int id;
        String phone;
        String password;
        String nickname;
        String icon;
        int gender;
        String birthday;
        String createTime;
        List<Address> addresses = new ArrayList<>();
        List<Held> coupons = new ArrayList<>();
        /** Collected product ids and followed brand ids, newest first. */
        List<Integer> collected = new ArrayList<>();
        List<Integer> followed = new ArrayList<>();
        List<CartLine> cart = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<ReturnApply> returns = new ArrayList<>();
        List<JsonObject> applications = new ArrayList<>();
    }

    static class Address {
        int id;
        String name;
        String phoneNumber;
        String postCode;
        String province;
        String city;
        String region;
        String detailAddress;
        boolean isDefault;
    }

    /** A coupon a member has received. */
    static class Held {
        int id;
        int couponId;
        /** 0 unused, 1 used. */
        int useStatus;
        String createTime;
        Integer orderId;
    }

    static class CartLine {
        int id;
        int productId;
        int skuId;
        int quantity;
        /** Made by "buy now": it is not shown in the cart but can be ordered. */
        boolean buyNow;
        String createTime;
    }

    static class Order {
        int id;
        String orderSn;
        /** 0 unpaid, 1 paid (to ship), 2 shipped, 3 received, 4 cancelled. */
        int status;
        /** 0 unpaid, 1 Alipay, 2 WeChat. */
        int payType;
        String createTime;
        String paymentTime;
        int addressId;
        Address receiver;
        Integer couponId;
        List<Item> items = new ArrayList<>();
        double totalAmount;
        double promotionAmount;
        double couponAmount;
        double freightAmount;
        double payAmount;
    }

    /** An order line, or one product of a delivery task. */
    static class Item {
        int id;
        int productId;
        int skuId;
        int quantity;
        /** This line's share of the order's coupon. */
        double couponAmount;
    }

    static class ReturnApply {
        int id;
        int orderId;
        int productId;
        int count;
        String description;
        String createTime;
    }

    static class Car {
        int id;
        String name;
    }

    static class Reason {
        String code;
        String value;
        int sort;
    }

    static class Task {
        int id;
        int orderId;
        String orderSn;
        String sendName;
        String sendPhone;
        String sendProvince;
        String sendCity;
        String sendRegion;
        String sendDetailAddress;
        Address receiver;
        List<Item> items = new ArrayList<>();
        double carryMoney;
        String note;
        /** Seed only: when the task was placed, and how long it may take. */
        int placedMinutesAgo;
        int limitMinutes;
        long taskOrderTime;
        long deliveryLimitTime;
        /** The member who took the task, or null while it is in the hall. */
        Integer takenBy;
        /** The id of the member's delivery of this task (set when taken; the seed gives it for a taken task). */
        int infoId;
        /** 0 待取件, 1 运输中, 2 已完成, 3 退货中, 4 退货完成. */
        int status;
        long receiveOrderTime;
        long completeTime;
        String refuseCode;
        String remark;
    }

    static Model load(String json) {
        Model model = new Gson().fromJson(json, Model.class);
        model.link();
        return model;
    }

    int newId() {
        return ++lastId;
    }

    private void link() {
        long now = System.currentTimeMillis();
        for (Member member : members) {
            for (Order order : member.orders) {
                order.receiver = address(member, order.addressId);
                if (order.couponId != null) {
                    share(order, coupon(order.couponId));
                }
                price(order);
            }
        }
        for (Task task : tasks) {
            task.taskOrderTime = now - task.placedMinutesAgo * 60_000L;
            task.deliveryLimitTime = task.taskOrderTime + task.limitMinutes * 60_000L;
            if (task.takenBy != null) {
                task.receiveOrderTime = task.taskOrderTime + 10 * 60_000L;
            }
        }
    }

    Product product(int id) {
        return products.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> notFound("商品不存在"));
    }

    Brand brand(int id) {
        return brands.stream().filter(b -> b.id == id).findFirst().orElseThrow(() -> notFound("店铺不存在"));
    }

    Coupon coupon(int id) {
        return coupons.stream().filter(c -> c.id == id).findFirst().orElseThrow(() -> notFound("优惠券不存在"));
    }

    Member memberByPhone(String phone) {
        return members.stream().filter(m -> m.phone.equals(phone)).findFirst().orElse(null);
    }

    Address address(Member member, int id) {
        return member.addresses.stream().filter(a -> a.id == id).findFirst()
                .orElseThrow(() -> notFound("收货地址不存在"));
    }

    /** The leaf category of a product, with the path above it: [top, middle, leaf]. */
    List<Category> categoryPath(int leafId) {
        for (Category top : categories) {
            for (Category middle : top.children) {
                for (Category leaf : middle.children) {
                    if (leaf.id == leafId) {
                        return List.of(top, middle, leaf);
                    }
                }
            }
        }
        return List.of();
    }

    /** Sets the amounts of an order from its items and its coupon's shares. */
    void price(Order order) {
        double total = 0;
        double promotion = 0;
        double coupon = 0;
        for (Item item : order.items) {
            total += lineAmount(item.productId, item.skuId, item.quantity);
            promotion += linePromotion(item.productId, item.skuId, item.quantity);
            coupon += item.couponAmount;
        }
        order.totalAmount = money(total);
        order.promotionAmount = money(promotion);
        order.couponAmount = money(coupon);
        order.freightAmount = 0;
        order.payAmount = money(Math.max(0, total + order.freightAmount - promotion - coupon));
    }

    /** Shares a coupon's amount out over the lines it applies to, in proportion to their amounts. */
    void share(Order order, Coupon coupon) {
        List<Item> lines = order.items.stream().filter(i -> coupon.appliesTo(i.productId)).collect(Collectors.toList());
        double base = lines.stream().mapToDouble(i -> lineAmount(i.productId, i.skuId, i.quantity)).sum();
        double left = Math.min(coupon.amount, base);
        double amount = left;
        for (int k = 0; k < lines.size(); k++) {
            Item item = lines.get(k);
            double line = lineAmount(item.productId, item.skuId, item.quantity);
            item.couponAmount = k == lines.size() - 1 ? money(left) : money(amount * line / base);
            left -= item.couponAmount;
        }
    }

    double lineAmount(int productId, int skuId, int quantity) {
        return money(product(productId).sku(skuId).price * quantity);
    }

    /** What a special offer takes off a line: its amount per piece, at most the line's price. */
    double linePromotion(int productId, int skuId, int quantity) {
        Product product = product(productId);
        return money(Math.min(product.promotion(), product.sku(skuId).price) * quantity);
    }
}
