/*
 * Callbacks, both without data, for a report check and a report application.
 */
package com.seldetix.haoxingyun.mvp.view;

public interface ReportApplyView extends CommonView{

  void hasReportSuccess();

  void reportApplySuccess();
}
