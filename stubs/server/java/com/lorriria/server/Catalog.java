// The shop server stand-in for the app's back end, which can't be had here: the public calls.
package com.lorriria.server;

import static com.lorriria.server.Reply.bad;
import static com.lorriria.server.Reply.id;
import static com.lorriria.server.Reply.money2;
import static com.lorriria.server.Reply.notFound;
import static com.lorriria.server.Reply.obj;
import static com.lorriria.server.Reply.ok;
import static com.lorriria.server.Reply.page;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorriria.server.Model.Brand;
import com.lorriria.server.Model.Category;
import com.lorriria.server.Model.Coupon;
import com.lorriria.server.Model.Member;
import com.lorriria.server.Model.Product;
import com.lorriria.server.Model.Sku;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * What anyone may ask: the home page, product lists, search, product and shop details, the
 * category tree, car types, refusal reasons and the weather.
 */
final class Catalog {
    private final Model m;

    Catalog(Model model) {
        this.m = model;
    }

    Object home(Member member) {
        List<Object> adverts = m.adverts.stream()
                .map(a -> obj("id", a.id, "name", a.name, "pic", a.pic, "url", a.url, "type", 1, "status", 1))
                .collect(Collectors.toList());
        List<Object> brands = m.brands.stream().map(this::brandRow).collect(Collectors.toList());
        List<Object> hot = products(p -> p.hot).stream().map(p -> hotRow(p, member)).collect(Collectors.toList());
        List<Object> fresh = products(p -> p.isNew).stream().map(this::productRow).collect(Collectors.toList());
        return ok(obj("advertiseList", adverts, "brandList", brands, "hotProductList", hot, "newProductList", fresh));
    }

    Object newProducts(int pageNum, int pageSize) {
        return ok(page(products(p -> p.isNew), pageNum, pageSize, this::productRow));
    }

    /** The special offers: products with an amount off each piece. */
    Object bargainProducts(int pageNum, int pageSize) {
        return ok(page(products(p -> p.promotionPrice != null), pageNum, pageSize, this::productRow));
    }

    Object hotProducts(int pageNum, int pageSize, Member member) {
        return ok(page(products(p -> p.hot), pageNum, pageSize, p -> hotRow(p, member)));
    }

    /** The recommended brands; the reply is the page's list alone. */
    Object recommendBrands(int pageNum, int pageSize) {
        List<Brand> brands = m.brands.stream().filter(b -> b.recommend).collect(Collectors.toList());
        return ok(page(brands, pageNum, pageSize, b -> obj("id", b.id, "name", b.name, "logo", b.logo)).get("list"));
    }

    /** The products under a category of any level. */
    Object categoryProducts(int sort, String categoryId, int pageNum, int pageSize) {
        int id = id(categoryId, "分类");
        List<Integer> leaves = new ArrayList<>();
        for (Category top : m.categories) {
            for (Category middle : top.children) {
                for (Category leaf : middle.children) {
                    if (id == top.id || id == middle.id || id == leaf.id) {
                        leaves.add(leaf.id);
                    }
                }
            }
        }
        if (leaves.isEmpty()) {
            throw notFound("分类不存在");
        }
        List<Product> found = sorted(products(p -> leaves.contains(p.categoryId)), sort);
        return ok(page(found, pageNum, pageSize, this::productRow));
    }

    /** Products whose name, subtitle, keywords, brand or category holds the keyword (all for none). */
    Object search(String keyword, int pageNum, int pageSize, int sort) {
        String word = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Product> found = sorted(products(p -> searchText(p).contains(word)), sort);
        return ok(page(found, pageNum, pageSize, this::productRow));
    }

    Object detail(String productId, Member member) {
        Product p = m.product(id(productId, "商品"));
        StringBuilder html = new StringBuilder("<p>");
        for (String pic : p.detailPictures) {
            html.append("<img class=\"wscnph\" src=\"").append(pic).append("\" />");
        }
        html.append("</p>");
        Map<String, Object> product = obj("id", p.id, "productCategoryId", p.categoryId, "brandId", p.brandId,
                "name", p.name, "subTitle", p.subTitle, "description", p.subTitle, "keywords", p.keywords,
                "price", p.price(), "maxPrice", p.maxPrice(), "sale", p.sale, "serviceIds", "",
                "promotionType", p.promotionPrice == null ? "0" : "1", "promotionPrice", money2(p.promotion()),
                "albumPics", String.join(",", p.pictures), "detailMobileHtml", html.toString());
        List<Object> skus = new ArrayList<>();
        for (Sku s : p.skus) {
            JsonArray spec = new JsonArray();
            s.spec.forEach(d -> {
                JsonObject o = new JsonObject();
                o.addProperty("key", d.key);
                o.addProperty("value", d.value);
                spec.add(o);
            });
            skus.add(obj("id", s.id, "productId", p.id, "skuCode", s.code, "price", s.price, "stock", s.stock,
                    "lowStock", 0, "lockStock", 0, "pic", p.pic(s), "spData", new Gson().toJson(spec)));
        }
        List<Object> attributes = p.attributes.stream()
                .map(a -> obj("name", a.name, "value", a.value)).collect(Collectors.toList());
        return ok(obj("product", product, "skuStockList", skus, "productAttributeVtoList", attributes,
                "couponList", coupons(p, member)));
    }

    Object brandDetail(int brandId) {
        return ok(brandRow(m.brand(brandId)));
    }

    Object brandProducts(int brandId, int pageNum, int pageSize) {
        m.brand(brandId);
        return ok(page(products(p -> p.brandId == brandId), pageNum, pageSize, this::productRow));
    }

    Object categoryTree() {
        List<Object> tops = new ArrayList<>();
        for (Category top : m.categories) {
            List<Object> middles = new ArrayList<>();
            for (Category middle : top.children) {
                List<Object> leaves = middle.children.stream()
                        .map(c -> obj("id", String.valueOf(c.id), "name", c.name, "icon", c.icon))
                        .collect(Collectors.toList());
                middles.add(obj("id", middle.id, "name", middle.name, "children", leaves));
            }
            tops.add(obj("id", top.id, "name", top.name, "children", middles));
        }
        return ok(tops);
    }

    Object cars() {
        return ok(m.cars.stream().map(c -> obj("id", c.id, "name", c.name)).collect(Collectors.toList()));
    }

    Object refuseReasons() {
        return ok(m.refuseReasons.stream()
                .map(r -> obj("code", r.code, "value", r.value, "sort", r.sort)).collect(Collectors.toList()));
    }

    /** The weather service's own reply: error_code 0 and a result, or a code and a reason. */
    Object weather(String city, String key) {
        if (key == null || key.isBlank()) {
            return obj("reason", "错误的请求KEY", "result", null, "error_code", 10001);
        }
        String name = city == null ? "" : city.trim();
        JsonObject seed = m.weather.get(name.endsWith("市") ? name.substring(0, name.length() - 1) : name);
        if (seed == null) {
            return obj("reason", "暂不支持该城市", "result", null, "error_code", 207301);
        }
        JsonObject result = seed.deepCopy();
        JsonArray future = result.getAsJsonArray("future");
        for (int i = 0; i < future.size(); i++) {
            future.get(i).getAsJsonObject().addProperty("date", LocalDate.now(Reply.ZONE).plusDays(i).toString());
        }
        return obj("reason", "查询成功!", "result", result, "error_code", 0);
    }

    Map<String, Object> productRow(Product p) {
        List<Category> path = m.categoryPath(p.categoryId);
        return obj("id", p.id, "brandId", p.brandId, "brandName", m.brand(p.brandId).name,
                "productCategoryId", p.categoryId, "productCategoryName", path.isEmpty() ? "" : path.get(2).name,
                "name", p.name, "subTitle", p.subTitle, "description", p.subTitle, "pic", p.pictures.get(0),
                "albumPics", String.join(",", p.pictures), "productSn", "LR" + p.id, "keywords", p.keywords,
                "price", p.price(), "originalPrice", p.originalPrice, "promotionPrice", p.promotion(),
                "promotionType", p.promotionPrice == null ? 0 : 1, "sale", p.sale, "stock", p.stock(),
                "unit", p.unit, "newStatus", p.isNew ? 1 : 0, "recommandStatus", p.hot ? 1 : 0,
                "publishStatus", 1, "verifyStatus", 1);
    }

    /** The coupons that apply to a product and can still be received or used. */
    List<Object> coupons(Product p, Member member) {
        return m.coupons.stream().filter(c -> c.appliesTo(p.id) && !c.expired())
                .map(c -> couponRow(c, member)).collect(Collectors.toList());
    }

    Map<String, Object> couponRow(Coupon c, Member member) {
        boolean received = member != null && member.coupons.stream().anyMatch(h -> h.couponId == c.id);
        return obj("id", c.id, "name", c.name, "type", 0, "useType", c.useType, "platform", 0,
                "amount", c.amount, "minPoint", c.minPoint, "startTime", c.startTime, "endTime", c.endTime,
                "perLimit", 1, "publishCount", c.publishCount, "receiveCount", c.receiveCount,
                "count", c.publishCount - c.receiveCount, "useCount", c.useCount, "note", c.note,
                "receiveStatus", received ? 1 : 0);
    }

    private Map<String, Object> hotRow(Product p, Member member) {
        Map<String, Object> row = productRow(p);
        row.put("couponList", coupons(p, member));
        return row;
    }

    private Map<String, Object> brandRow(Brand b) {
        return obj("id", b.id, "name", b.name, "firstLetter", b.firstLetter, "logo", b.logo, "bigPic", b.bigPic,
                "brandStory", b.story, "sort", 0, "showStatus", 1, "factoryStatus", 1);
    }

    private List<Product> products(Predicate<Product> filter) {
        return m.products.stream().filter(filter).collect(Collectors.toList());
    }

    private String searchText(Product p) {
        List<Category> path = m.categoryPath(p.categoryId);
        String category = path.stream().map(c -> c.name).collect(Collectors.joining(" "));
        return String.join(" ", p.name, p.subTitle, p.keywords, m.brand(p.brandId).name, category)
                .toLowerCase(Locale.ROOT);
    }

    /** 1 and 2: the catalogue's order; 3/4: sales up/down; 5/6: price up/down. */
    private List<Product> sorted(List<Product> list, int sort) {
        Comparator<Product> bySale = Comparator.comparingInt(p -> p.sale);
        Comparator<Product> byPrice = Comparator.comparingDouble(Product::price);
        switch (sort) {
            case 1:
            case 2:
                return list;
            case 3:
                list.sort(bySale);
                return list;
            case 4:
                list.sort(bySale.reversed());
                return list;
            case 5:
                list.sort(byPrice);
                return list;
            case 6:
                list.sort(byPrice.reversed());
                return list;
            default:
                throw bad("排序方式不正确");
        }
    }
}
