package com.seldetix.haoxingyun.mvp.model;

/** One oil grade of a station, parsed from ShopInfoBean.DataBean.oilPrices; price "-" means no discount. */
public class OilPriceBean {

    private String name;
    private String standard;
    private String price;

    public String getName() {
        return name;
    }

    public String getStandard() {
        return standard;
    }

    public String getPrice() {
        return price;
    }
}
