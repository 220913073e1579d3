// Stand-in for the Facebook SDK's login result, under the name the game's build gave it.
package com.facebook.login;

import com.facebook.b_2;

public class L {
    private final b_2 accessToken;

    public L(b_2 accessToken) {
        this.accessToken = accessToken;
    }

    public b_2 a() {
        return accessToken;
    }
}
