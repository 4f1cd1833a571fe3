// Stand-in for the AMap search SDK (com.amap.api.services.help.InputtipsQuery): keyword and city ("" = everywhere).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword, city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
