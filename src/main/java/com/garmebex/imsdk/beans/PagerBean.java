/*
 * One page of a paged list: page number, page size, page and item counts, and the items.
 */
package com.garmebex.imsdk.beans;

import java.util.List;

public class PagerBean <T>{
    public int pageNum;
    /**每页的数量*/
    public int size;
    /**总页数*/
    public int pages;
    /**总数据数*/
    public int total;
    /**数据*/
    public List<T> data;
}
