// Stand-in for PickTime (com.codbking.widget.bean.DateType): the picker type; the app only picks days.
package com.codbking.widget.bean;

public enum DateType {
    TYPE_YMD
}
