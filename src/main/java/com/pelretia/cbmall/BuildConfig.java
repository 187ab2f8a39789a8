package com.pelretia.cbmall;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pelretia.cbmall";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "channle_release";
    public static final int VERSION_CODE = 20;
    public static final String VERSION_NAME = "2.9";
}
