package com.evnonor.app.rscl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Full name of the app's own C2D_MESSAGE permission, prefixed by the package name.
         */
        public static final String C2D_MESSAGE="com.evnonor.app.rscl.permission.C2D_MESSAGE";
    }
}
