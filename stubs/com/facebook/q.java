// Stand-in for the Facebook SDK's exception, under the name the game's build gave it.
package com.facebook;

public class q extends RuntimeException {
    public q(String message) {
        super(message);
    }
}
