// Stand-in for the Facebook SDK's access token, under the name the game's build gave it.
package com.facebook;

public class b_2 {
    private static b_2 current;

    private final String token;
    private final String userId;
    private final long expiresAtMillis;

    public b_2(String token, String userId, long expiresAtMillis) {
        this.token = token;
        this.userId = userId;
        this.expiresAtMillis = expiresAtMillis;
    }

    /** The current token, or null when none. */
    public static b_2 c() {
        return current;
    }

    public static void setCurrentAccessToken(b_2 token) {
        current = token;
    }

    public String l() {
        return token;
    }

    public String m() {
        return userId;
    }

    /** True once the token has expired. */
    public boolean o() {
        return System.currentTimeMillis() >= expiresAtMillis;
    }
}
