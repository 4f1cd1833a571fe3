/*
 * Base callback that every view extending it must implement, reporting a failed login.
 */
package com.seldetix.haoxingyun.mvp.view;

public interface CommonView {
  void loginFail();
}
