/*
 * Fills BannerDetailActivity's position from the launching intent's "position" int extra; when the
 * extra is absent, the field's current value is kept as the default.
 */
package com.norrinor.tenschoolunionapp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BannerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BannerDetailActivity substitute = (BannerDetailActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
