/*
 * Single-method interface declaring an onDestroy teardown hook.
 */
package com.norrinor.tenschoolunionapp.controller;

public interface IController {
    void onDestroy();
}
