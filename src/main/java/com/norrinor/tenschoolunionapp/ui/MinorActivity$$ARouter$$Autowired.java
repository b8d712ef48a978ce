/*
 * When ARouter injects into a target, fills MinorActivity's fromWeex field from the intent's
 * "fromWeex" string extra. The target must be a MinorActivity, or the cast throws
 * ClassCastException.
 */
package com.norrinor.tenschoolunionapp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MinorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MinorActivity substitute = (MinorActivity)target;
    // Stays null when the intent has no such extra.
    substitute.fromWeex = substitute.getIntent().getStringExtra("fromWeex");
  }
}
