package com.CyveVia.nature.photoframes;

/** Holds the connection check under the name the category adapters use. */
public class MybgActivity {
    public static class InternetConnection extends MyStickActivity.InternetConnection {
    }
}
