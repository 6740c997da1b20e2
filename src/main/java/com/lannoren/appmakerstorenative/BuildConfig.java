package com.lannoren.appmakerstorenative;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lannoren.appmakerstorenative";
}
