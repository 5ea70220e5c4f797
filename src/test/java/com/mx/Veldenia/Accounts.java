package com.mx.Veldenia;

import org.robolectric.RuntimeEnvironment;

import i.runlibrary.app.wj;
import i.runlibrary.app.wl;

/** Test helper: a phone on which a seed user is logged in, with the files the login screen writes. */
class Accounts {
    static final String INFO = "%Android/data/com.mx.Veldenia/信息/";

    static void logIn(String user, String pass) {
        String grxx = new wl(null).hq(login.xx, new String[]{"user=" + user}, "utf-8");
        wj files = new wj();
        files.xrwb(INFO + "user", user);
        files.xrwb(RuntimeEnvironment.getApplication().getFilesDir() + "/信息/pass", pass);
        files.xrwb(INFO + "grxx", grxx);
        files.xrwb(INFO + "通知", "");
    }
}
