/*
 * Registers CallInterceptor under priority 10; ARouter runs interceptors in ascending priority
 * order, and no other interceptor may share this priority.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.ixsafen.call.CallInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$modulecall implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(10, CallInterceptor.class);
  }
}
