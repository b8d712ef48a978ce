/*
 * An empty subclass of the support library FileProvider, so all of its behaviour comes from
 * FileProvider.
 */
package com.norrinor.tenschoolunionapp.update;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
