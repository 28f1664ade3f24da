/*
 * Copies the "path" string from a ChatFragment's argument Bundle into its path field when the
 * router calls inject on it.
 */
package icu.bestie.mage.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatFragment substitute = (ChatFragment)target;
    // The cast requires target to be a ChatFragment, and getArguments() must be non-null here.
    substitute.path = substitute.getArguments().getString("path");
  }
}
