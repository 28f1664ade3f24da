// Stands in for ARouter (com.alibaba:arouter-api 1.5.x): the registry serves it, but it finds its route tables
// by scanning the APK's dex files, which this host has not; this stand-in loads the generated tables by name.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

public interface IInterceptor extends IProvider {
    void process(Postcard postcard, InterceptorCallback callback);
}
