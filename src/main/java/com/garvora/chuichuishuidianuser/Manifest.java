/*
 * Declares one permission name constant, the app-specific permission for JPush custom messages.
 */
package com.garvora.chuichuishuidianuser;

public final class Manifest {
    public static final class permission {
        /**
         * 极光推送自定义消息的权限
         */
        public static final String JPUSH_MESSAGE ="com.garvora.chuichuishuidianuser.permission.JPUSH_MESSAGE";
    }
}
