/*
 * Empty marker interface for view types in the ui package.
 */
package com.norrinor.tenschoolunionapp.ui;

public interface IView {
}
