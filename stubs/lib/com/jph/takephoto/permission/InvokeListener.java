/*
 * Stand-in for TakePhoto's InvokeListener (com.jph.takephoto, not served by any registry): the
 * activity that checks permissions before each TakePhoto call.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
