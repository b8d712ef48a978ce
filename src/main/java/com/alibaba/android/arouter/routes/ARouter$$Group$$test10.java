/*
 * Registers six activity routes of one group into a caller-supplied map, keyed by path. Each entry
 * pairs the path with a RouteMeta that names the activity class, a lowercase copy of the path, the
 * group name and an optional parameter map. The root class below points the group name at this
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norrinor.tenschoolunionapp.ui.AuthenticateActivity;
import com.norrinor.tenschoolunionapp.ui.BannerDetailActivity;
import com.norrinor.tenschoolunionapp.ui.MinorActivity;
import com.norrinor.tenschoolunionapp.ui.MyApplySchemeActivity;
import com.norrinor.tenschoolunionapp.ui.MyApplySchemeDetailActivity;
import com.norrinor.tenschoolunionapp.ui.SchemeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$test10 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map keys keep their mixed case while the stored path is lowercased, so a lookup in this map
    // must use the key's exact spelling.
    atlas.put("/test10/authenticateActivity", RouteMeta.build(RouteType.ACTIVITY, AuthenticateActivity.class, "/test10/authenticateactivity", "test10", null, -1, Integer.MIN_VALUE));
    // A double-brace HashMap pairs the parameter name with a numeric code, and routes without
    // parameters pass null instead.
    atlas.put("/test10/bannerActivity", RouteMeta.build(RouteType.ACTIVITY, BannerDetailActivity.class, "/test10/banneractivity", "test10", new HashMap<String, Integer>() {{put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/test10/minoractivity", RouteMeta.build(RouteType.ACTIVITY, MinorActivity.class, "/test10/minoractivity", "test10", new HashMap<String, Integer>() {{put("fromWeex", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/test10/myApplySchemeActivity", RouteMeta.build(RouteType.ACTIVITY, MyApplySchemeActivity.class, "/test10/myapplyschemeactivity", "test10", null, -1, Integer.MIN_VALUE));
    atlas.put("/test10/myApplySchemeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyApplySchemeDetailActivity.class, "/test10/myapplyschemedetailactivity", "test10", null, -1, Integer.MIN_VALUE));
    // Key and stored path match here because this path is already lowercase.
    atlas.put("/test10/schemeactivity", RouteMeta.build(RouteType.ACTIVITY, SchemeActivity.class, "/test10/schemeactivity", "test10", null, -1, Integer.MIN_VALUE));
  }
}
