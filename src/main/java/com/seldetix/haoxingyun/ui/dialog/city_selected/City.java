package com.seldetix.haoxingyun.ui.dialog.city_selected;

/**
 * A city of the picker list (read from assets/city.json). letter is the section letter, the
 * upper-case pinyin initial of the name; the list is sorted by it.
 */
public class City {
    private String name;
    private String province;
    private String letter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLetter() {
        return letter;
    }
}
