// Stands in for ARouter (com.alibaba:arouter-api 1.5.x): the registry serves it, but it finds its route tables
// by scanning the APK's dex files, which this host has not; this stand-in loads the generated tables by name.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** No method of it is called: the injectors only keep what navigation(SerializationService.class) gives. */
public interface SerializationService extends IProvider {
}
